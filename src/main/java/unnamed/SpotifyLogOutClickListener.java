/*
 * Logout confirmation handler: it dismisses the dialog, sets result code 4213 on the activity,
 * clears the user's display data, and leaves the screen without a further prompt.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.login.LogInForSpotifyToPhoneActivity;

public class SpotifyLogOutClickListener implements DialogInterface.OnClickListener {
    public final LogInForSpotifyToPhoneActivity activity;

    public SpotifyLogOutClickListener(LogInForSpotifyToPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.setResult(4213);
        SUserModel.clearDisplayData();
        LogInForSpotifyToPhoneActivity.backWithoutConfirm(this.activity);
    }
}

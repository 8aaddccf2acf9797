/*
 * Dismisses the dialog when any of its buttons is clicked; the which index does not change the
 * outcome.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.login.LogInForSpotifyToPhoneActivity;

public class LoginDismissListener implements DialogInterface.OnClickListener {

    public final LogInForSpotifyToPhoneActivity activity;


    public LoginDismissListener(LogInForSpotifyToPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

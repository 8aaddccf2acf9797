package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.login.LogInForSpotifyToPhoneActivity;

/**
 * "No": stays on the e-mail and phone screen.
 */
public class SpotifyStayClickListener implements DialogInterface.OnClickListener {
    public final LogInForSpotifyToPhoneActivity activity;

    public SpotifyStayClickListener(LogInForSpotifyToPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.login.LogInActivity;

/**
 * "Skip" of the verify-e-mail dialog: the login is left unconfirmed and the login screen closes.
 */
public class SkipVerifyListener implements DialogInterface.OnClickListener {
    public final LogInActivity activity;

    public SkipVerifyListener(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}

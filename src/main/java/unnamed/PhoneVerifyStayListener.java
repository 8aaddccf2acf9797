package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.login.LoginForFinallyPhoneVerifyActivity;

/**
 * "No": stays on the code screen.
 */
public class PhoneVerifyStayListener implements DialogInterface.OnClickListener {
    public final LoginForFinallyPhoneVerifyActivity activity;

    public PhoneVerifyStayListener(LoginForFinallyPhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

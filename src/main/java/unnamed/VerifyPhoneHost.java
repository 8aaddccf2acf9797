package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.view.login.LogInActivity;

/**
 * "Yes" of the verify-e-mail dialog: the verification mail is sent, then PhoneVerifyNotifier opens
 * the code screen (type 4203 for an account with a verified phone, 4204 for a new one).
 */
public class VerifyPhoneHost implements DialogInterface.OnClickListener {
    public final LogInActivity activity;
    public final boolean usePrimaryType;

    public VerifyPhoneHost(LogInActivity activity, boolean usePrimaryType) {
        this.activity = activity;
        this.usePrimaryType = usePrimaryType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SUser.validateEmailSend(new PhoneVerifyNotifier(this), new LoginErrorListener(activity));
    }
}

package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.login.LoginForFinallyPhoneVerifyActivity;

/**
 * "Yes, don't join": the unconfirmed login is dropped and the code screen closes with 4213.
 */
public class PhoneVerifyLogOutListener implements DialogInterface.OnClickListener {
    public final LoginForFinallyPhoneVerifyActivity activity;

    public PhoneVerifyLogOutListener(LoginForFinallyPhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setResult(4213);
        SUserModel.clearAccountDataCaltazo();
        LoginForFinallyPhoneVerifyActivity.backWithoutConfirm(activity);
    }
}

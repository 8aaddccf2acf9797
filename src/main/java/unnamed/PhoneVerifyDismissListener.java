/*
 * Closes the dialog on any click, whichever button id arrives; the stored activity is not touched
 * by onClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.view.login.LoginForFinallyPhoneVerifyActivity;

public class PhoneVerifyDismissListener implements DialogInterface.OnClickListener {

    public final LoginForFinallyPhoneVerifyActivity activity;

    public PhoneVerifyDismissListener(final LoginForFinallyPhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog,int id) {
        dialog.dismiss();
    }

}

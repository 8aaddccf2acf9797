/*
 * Handles a click in a dialog on the login screen: it dismisses the dialog, clears the displayed
 * user data, signs out of Facebook when needed, and closes the screen without showing another
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.api.SUser;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.login.LoginForYoutubeToPhoenActivity;

public class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final LoginForYoutubeToPhoenActivity activity;

    public LoginDialogClickListener(LoginForYoutubeToPhoenActivity loginForYoutubeToPhoenActivity) {
        this.activity = loginForYoutubeToPhoenActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        int loginType;
        dialogInterface.dismiss();
        SUserModel.clearDisplayData();
        loginType = this.activity.type;
        // Facebook sign-out and clearing of its account data happen only when the screen's type
        // code is 4102 and a Facebook login is active; with any other type, that account stays
        // signed in.
        if (loginType == 4102 && SUserModel.isFacebookLogin()) {
            SUser.logoutFacebook();
            SUserModel.clearAccountDataFacebook();
        }
        LoginForYoutubeToPhoenActivity.closeWithoutDialog(this.activity);
    }
}

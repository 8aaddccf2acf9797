/*
 * Dialog button listener that sends an OBU login request when clicked. The request is built from
 * the current user's Caltazo token and the account and password captured at construction. Errors
 * go to an ErrorToastListener and results go to a LoginOBUFetchCallback, and both are constructed
 * with this listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.dalranix.audioplayer.api.dto.caltazo.account.SLoginOBURequestDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.setting.SettingActivity;

public class LoginOBUConfirmListener implements android.content.DialogInterface.OnClickListener{

    public final String obuAccount;
    public final String obuPassword;
    public final SettingActivity activity;

    public LoginOBUConfirmListener(final SettingActivity activity, final String obuAccount, final String obuPassword){
        this.activity = activity;
        this.obuAccount = obuAccount;
        this.obuPassword = obuPassword;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so any button this listener is attached to starts the
        // request.
        SCaltazo.getLoginOBU(new ErrorToastListener(this)).fetch(new SLoginOBURequestDTO(SUserModel.getUser().getCaltazoToken(), this.obuAccount, this.obuPassword), new LoginOBUFetchCallback(this));
    }
}

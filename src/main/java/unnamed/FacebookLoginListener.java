/*
 * Handles a social login response and updates the stored user through the login controller. An
 * empty or missing login token means the account still needs validation: the validate token is
 * kept, the user is marked not validated and the callback gets PHONE. Otherwise the session is
 * stored as validated, a user update request is made, the restore service is started and the
 * callback gets NONE. In both branches the user object is committed before the callback runs.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.backup.SRestoreService;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.dto.caltazo.account.SFacebookLoginResponseDTO;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.TValidateType;
import com.dalranix.audioplayer.model.user.SUserModel;

public class FacebookLoginListener implements Response.Listener<SFacebookLoginResponseDTO> {
    public final LoginController loginHost;
    public final IFetchCallback callback;

    public FacebookLoginListener(LoginController loginHost, IFetchCallback callback) {
        this.loginHost = loginHost;
        this.callback = callback;
    }

    @Override
    public void onResponse(SFacebookLoginResponseDTO responseDTO) {
        if (TextUtils.isEmpty(responseDTO.loginToken)) {
            LoginController.getUser(loginHost).setCaltazoEmail(SUserModel.getUser().getFacebookEmail());
            LoginController.getUser(loginHost).setValidate(false);
            LoginController.getUser(loginHost).setValidateToken(responseDTO.validateToken);
            SUserModel.commitUserObject();
            callback.onFetch(TValidateType.PHONE);
        } else {
            // A missing auth name is stored as an empty string, never as null.
            LoginController.getUser(loginHost).setDisplayName(TextUtils.isEmpty(responseDTO.authName) ? "" : responseDTO.authName);
            // Cleared in this branch; only the branch without a login token stores a validate
            // token.
            LoginController.getUser(loginHost).setValidateToken("");
            // the token expires four hours after login
            LoginController.getUser(loginHost).setCaltazoExpiredTime(System.currentTimeMillis() + 14400000L);
            LoginController.getUser(loginHost).setCaltazoToken(responseDTO.loginToken);
            LoginController.getUser(loginHost).setCaltazoEmail(SUserModel.getUser().getFacebookEmail());
            LoginController.getUser(loginHost).setPhoneNumber(responseDTO.phone);
            LoginController.getUser(loginHost).setValidate(true);
            SUserModel.commitUserObject();
            // The update result goes to a UserUpdateListener built around this listener.
            SCaltazo.getUserUpdate(new SAPIErrorHandler(null, ""))
                    .fetch(LoginController.getUser(loginHost), new UserUpdateListener(this));
            LoginController.getContext(loginHost).startService(new Intent(LoginController.getContext(loginHost), SRestoreService.class));
            callback.onFetch(TValidateType.NONE);
        }
    }
}

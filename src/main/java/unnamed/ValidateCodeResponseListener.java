package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.backup.SRestoreService;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.dto.caltazo.account.SValidatePhoneCodeResponseDTO;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.user.SUserModel;

/**
 * The code is accepted and the user is logged in: the login token, phone and name are stored and
 * validated, the restore from the server starts, then the caller is told.
 */
public class ValidateCodeResponseListener implements Response.Listener<SValidatePhoneCodeResponseDTO> {
    public final ValidateCodeFetch fetch;
    public final IFetchCallback<Void> callback;

    public ValidateCodeResponseListener(ValidateCodeFetch fetch, IFetchCallback<Void> callback) {
        this.fetch = fetch;
        this.callback = callback;
    }

    @Override
    public void onResponse(SValidatePhoneCodeResponseDTO response) {
        SUserEntity user = ValidateCodeFetch.accessUser(fetch);
        user.setCaltazoToken(response.loginToken);
        user.setCaltazoExpiredTime(System.currentTimeMillis() + SCaltazo.USER_TOKEN_EXPIRE_DURATION);
        user.setPhoneNumber(response.phone);
        if (!TextUtils.isEmpty(response.authName)) {
            user.setDisplayName(response.authName);
        }
        user.setValidateToken("");
        user.setValidate(true);
        SUserModel.commitUserObject();
        ValidateCodeFetch.accessContext(fetch).startService(
                new Intent(ValidateCodeFetch.accessContext(fetch), SRestoreService.class));
        callback.onFetch(null);
    }
}

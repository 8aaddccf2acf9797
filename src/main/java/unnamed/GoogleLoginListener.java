package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.backup.SRestoreService;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SAPIErrorHandler;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.TValidateType;
import com.dalranix.audioplayer.api.dto.caltazo.account.SGoogleLoginResponseDTO;
import com.dalranix.audioplayer.model.entities.SUserEntity;
import com.dalranix.audioplayer.model.user.SUserModel;

/**
 * Same handling as FacebookLoginListener, for the Google account: an empty login token means the
 * phone must be verified (PHONE); otherwise the user is logged in (NONE).
 */
public class GoogleLoginListener implements Response.Listener<SGoogleLoginResponseDTO> {
    public final GoogleLoginFetcher fetcher;
    public final IFetchCallback<TValidateType> callback;

    public GoogleLoginListener(GoogleLoginFetcher fetcher, IFetchCallback<TValidateType> callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void onResponse(SGoogleLoginResponseDTO responseDTO) {
        SUserEntity user = GoogleLoginFetcher.getUser(fetcher);
        user.setCaltazoEmail(user.getGoogleEmail());
        if (TextUtils.isEmpty(responseDTO.loginToken)) {
            user.setValidate(false);
            user.setValidateToken(responseDTO.validateToken);
            SUserModel.commitUserObject();
            callback.onFetch(TValidateType.PHONE);
            return;
        }
        if (!TextUtils.isEmpty(responseDTO.authName)) {
            user.setDisplayName(responseDTO.authName);
        }
        user.setValidateToken("");
        user.setCaltazoExpiredTime(System.currentTimeMillis() + SCaltazo.USER_TOKEN_EXPIRE_DURATION);
        user.setCaltazoToken(responseDTO.loginToken);
        user.setPhoneNumber(responseDTO.phone);
        user.setValidate(true);
        SUserModel.commitUserObject();
        SCaltazo.getUserUpdate(new SAPIErrorHandler(null, "")).fetch(user, result -> { });
        GoogleLoginFetcher.getContext(fetcher).startService(
                new Intent(GoogleLoginFetcher.getContext(fetcher), SRestoreService.class));
        callback.onFetch(TValidateType.NONE);
    }
}

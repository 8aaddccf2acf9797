package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SShaitecRefreshToken;
import com.dalranix.audioplayer.api.dto.caltazo.account.SRefreshTokenResponseDTO;
import com.dalranix.audioplayer.model.user.SUserModel;

/**
 * Stores the new login token, valid for USER_TOKEN_EXPIRE_DURATION, then lets the waiting request
 * go on.
 */
public class RefreshTokenResponseListener implements Response.Listener<SRefreshTokenResponseDTO> {
    public final SShaitecRefreshToken refreshToken;
    public final IFetchCallback<Void> callback;

    public RefreshTokenResponseListener(SShaitecRefreshToken refreshToken, IFetchCallback<Void> callback) {
        this.refreshToken = refreshToken;
        this.callback = callback;
    }

    @Override
    public void onResponse(SRefreshTokenResponseDTO response) {
        SUserModel.getUser().setCaltazoToken(response.loginToken);
        SUserModel.getUser().setCaltazoExpiredTime(System.currentTimeMillis() + SCaltazo.USER_TOKEN_EXPIRE_DURATION);
        SUserModel.commitUserObject();
        callback.onFetch(null);
    }
}

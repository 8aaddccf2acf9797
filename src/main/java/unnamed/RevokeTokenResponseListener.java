package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoRevokeToken;
import com.dalranix.audioplayer.api.dto.caltazo.account.SLogoutResponseDTO;
import com.dalranix.audioplayer.model.user.SUserModel;

/**
 * The token is revoked: the local account data goes too, then the caller is told.
 */
public class RevokeTokenResponseListener implements Response.Listener<SLogoutResponseDTO> {
    public final SCaltazoRevokeToken revokeToken;
    public final IFetchCallback<Void> callback;

    public RevokeTokenResponseListener(SCaltazoRevokeToken revokeToken, IFetchCallback<Void> callback) {
        this.revokeToken = revokeToken;
        this.callback = callback;
    }

    @Override
    public void onResponse(SLogoutResponseDTO response) {
        SUserModel.clearAccountDataCaltazo();
        callback.onFetch(null);
    }
}

package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.caltazo.SShaitecRefreshToken;
import com.dalranix.audioplayer.model.user.SUserModel;

/**
 * The token could not be renewed, so the automatic login is over: the account data is cleared and
 * the error handler reports it.
 */
public class RefreshTokenErrorListener implements Response.ErrorListener {
    public final SShaitecRefreshToken refreshToken;

    public RefreshTokenErrorListener(SShaitecRefreshToken refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SUserModel.clearAccountDataCaltazo();
        SShaitecRefreshToken.getErrorHandler(refreshToken).onErrorResponse(error);
    }
}

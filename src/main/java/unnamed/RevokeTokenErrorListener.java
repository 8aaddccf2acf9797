/*
 * On a failed token revoke, wipes the local Caltazo account data anyway and passes the error on to
 * the revoke call's error handler.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.caltazo.SCaltazoRevokeToken;
import com.dalranix.audioplayer.model.user.SUserModel;

public class RevokeTokenErrorListener implements Response.ErrorListener {
    public final SCaltazoRevokeToken revokeToken;

    public RevokeTokenErrorListener(SCaltazoRevokeToken sCaltazoRevokeToken) {
        this.revokeToken = sCaltazoRevokeToken;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        SUserModel.clearAccountDataCaltazo();
        // Null is replaced so the handler always gets a VolleyError, here with "Logout failed".
        if (volleyError == null) {
            volleyError = new VolleyError("Logout failed");
        }
        SCaltazoRevokeToken.getErrorHandler(this.revokeToken).onErrorResponse(volleyError);
    }
}

/*
 * Volley error listener for a failed Google token refresh that reports the error wrapped in a
 * RuntimeException and drops the cached TYPE_GOOGLE token. It then asks TokenManager for a token
 * again with the same callback.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.api.base.IFetchCallback;

public class GoogleTokenErrorListener implements Response.ErrorListener {
    public final IFetchCallback callback;
    public final TokenManager manager;

    public GoogleTokenErrorListener(TokenManager authManager, IFetchCallback callback) {
        this.manager = authManager;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Crashlytics.logException(new RuntimeException("Google refresh token failed :", error));
        // The entry is removed before requestToken runs, so that call sees no TYPE_GOOGLE entry in
        // tokenCache.
        manager.tokenCache.remove("TYPE_GOOGLE");
        TokenManager.requestToken(manager, this.callback);
    }
}

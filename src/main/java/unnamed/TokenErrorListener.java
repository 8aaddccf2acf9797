/*
 * Volley error listener that reports a failed token exchange to the callback held by the
 * ExchangeAccessToken.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.google.ExchangeAccessToken;

public class TokenErrorListener implements Response.ErrorListener {
    public final ExchangeAccessToken toke;

    public TokenErrorListener(ExchangeAccessToken token) {
        this.toke = token;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Throwable.getMessage can return null, and any null is passed to onFailed unchanged.
        ExchangeAccessToken.getCallback(this.toke).onFailed(error.getMessage());
    }
}

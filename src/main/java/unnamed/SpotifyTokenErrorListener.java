/*
 * Passes a token-exchange error on to the ErrorListener held by SSpotifyExchangeToken's weak
 * reference. If the reference or its target is gone, the error is dropped.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.spotify.SSpotifyExchangeToken;

public class SpotifyTokenErrorListener implements Response.ErrorListener {

    public final SSpotifyExchangeToken token;

    public SpotifyTokenErrorListener(SSpotifyExchangeToken token) {
        this.token = token;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The referent is cast to Response.ErrorListener, so the reference must hold an object of
        // that type.
        if (SSpotifyExchangeToken.getListenerRef(token) != null &&
                SSpotifyExchangeToken.getListenerRef(token).get() != null) {
            ((Response.ErrorListener) SSpotifyExchangeToken.getListenerRef(token).get()).onErrorResponse(error);
        }
    }
}

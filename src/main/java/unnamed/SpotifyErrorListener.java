/*
 * Error listener for a failed token request. It clears the stored account data when the network is
 * available, then forwards the error to the referenced listener if that listener is still present.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.util.SSystemUtil;

public class SpotifyErrorListener implements Response.ErrorListener {
    public final SpotifyTokenFetch fetch;
    public SpotifyErrorListener(SpotifyTokenFetch spotifyTokenFetch) {
        fetch = spotifyTokenFetch;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Account data is cleared only when the network is available; failures while offline leave
        // it in place.
        if (SSystemUtil.isNetworkAvailable(SpotifyTokenFetch.getContext(this.fetch))) {
            SUserModel.clearAccountDataSpotify();
        }
        // Both the reference and its target are checked, since the target can be cleared while the
        // reference still exists.
        if (SpotifyTokenFetch.getErrorListenerRef(this.fetch) != null && SpotifyTokenFetch.getErrorListenerRef(this.fetch).get() != null) {
            ((Response.ErrorListener) SpotifyTokenFetch.getErrorListenerRef(this.fetch).get()).onErrorResponse(error);
        }
    }
}

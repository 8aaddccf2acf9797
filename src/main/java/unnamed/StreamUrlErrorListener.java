package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.base.IFetchCallback;

/**
 * A failed track lookup answers with an empty stream URL, as a lookup without a Spotify login does.
 */
public class StreamUrlErrorListener implements Response.ErrorListener {
    public final SpotifyTrackUrlFetcher owner;
    public final IFetchCallback callback;

    public StreamUrlErrorListener(SpotifyTrackUrlFetcher owner, IFetchCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFetch("");
    }
}

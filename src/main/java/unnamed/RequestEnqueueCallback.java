/*
 * When a GsonRequest is delivered, adds it to the request queue from Volley.getInstance for the
 * owner's context, where it waits to be sent.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

public class RequestEnqueueCallback implements IFetchCallback<GsonRequest> {
    public final SpotifyTrackUrlFetcher owner;

    public RequestEnqueueCallback(SpotifyTrackUrlFetcher owner) {
        this.owner = owner;
    }

    @Override
    public void onFetch(GsonRequest object) {
        Volley.getInstance(SpotifyTrackUrlFetcher.getContext(owner)).getRequestQueue().add(object);
    }
}

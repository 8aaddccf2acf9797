package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.SearchModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

public class SpotifyPlaylistPageRequestCallback implements IFetchCallback<GsonRequest> {

    public final SearchModel model;


    public SpotifyPlaylistPageRequestCallback(SearchModel model) {
        this.model = model;
    }

    @Override
    public void onFetch(GsonRequest gsonRequest) {
        // Enqueues the request on the shared queue for the model's context; the response goes to
        // the request's own listeners.
        Volley.getInstance(SearchModel.getContext(model)).getRequestQueue().add(gsonRequest);
    }
}

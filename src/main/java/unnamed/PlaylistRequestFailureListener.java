package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.SPlaylistModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

/**
 * Takes the built playlist request and adds it to the Volley queue for the model's context.
 */
public class PlaylistRequestFailureListener implements IFetchCallback<GsonRequest> {
    public final SPlaylistModel model;

    public PlaylistRequestFailureListener(SPlaylistModel model) {
        this.model = model;
    }

    @Override
    public void onFetch(GsonRequest request) {
        Volley.getInstance(SPlaylistModel.getContext(model)).getRequestQueue().add(request);
    }
}

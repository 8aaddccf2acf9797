/*
 * Receives a built GsonRequest and adds it to the request queue returned by Volley.getInstance for
 * the model's context, so the request is queued only when it arrives here.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.STrackModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

public class VolleyRequestCallback implements IFetchCallback<GsonRequest> {
    public final STrackModel model;
    public VolleyRequestCallback(STrackModel model) {
        this.model = model;
    }

    @Override
    public void onFetch(GsonRequest result) {
        Volley.getInstance(STrackModel.getContext(model)).getRequestQueue().add(result);
    }
}

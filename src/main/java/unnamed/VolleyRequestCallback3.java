/*
 * Enqueues a built GsonRequest on the request queue of the Volley instance obtained for the
 * model's context; this callback produces no further result itself.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.STrackModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

public class VolleyRequestCallback3 implements IFetchCallback<GsonRequest> {

    public final STrackModel trackModel;


    public VolleyRequestCallback3(STrackModel trackModel) {
        this.trackModel = trackModel;
    }


    @Override
    public void onFetch(GsonRequest volleyRequestObject) {
        Volley.getInstance(STrackModel.getContext(trackModel)).getRequestQueue().add(volleyRequestObject);
    }
}

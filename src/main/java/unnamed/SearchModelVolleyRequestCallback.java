package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.SearchModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

public class SearchModelVolleyRequestCallback implements IFetchCallback<GsonRequest> {
    public final SearchModel model;

    public SearchModelVolleyRequestCallback(SearchModel model) {
        this.model = model;
    }

    @Override
    public void onFetch(GsonRequest request) {

        // Enqueues the request on the queue from Volley.getInstance for the model's context;
        // sending happens later.
        Volley.getInstance(SearchModel.getContext(this.model)).getRequestQueue().add(request);
    }
}

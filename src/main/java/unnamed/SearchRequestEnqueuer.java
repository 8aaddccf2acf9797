/*
 * Receives a built GsonRequest and adds it to the Volley request queue obtained with the search
 * model's context, so the request completes asynchronously.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.SearchModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

public class SearchRequestEnqueuer implements IFetchCallback<GsonRequest> {
    private final SearchModel searchModel;

    public SearchRequestEnqueuer(SearchModel searchModel) {
        this.searchModel = searchModel;
    }

    @Override
    public void onFetch(GsonRequest request) {
        Volley.getInstance(SearchModel.getContext(searchModel)).getRequestQueue().add(request);
    }
}

/*
 * Volley error listener for a search request that discards the error details and reports failure
 * to the data callback with the localized app_requestFailed string, read from the context
 * SearchModel exposes for the model.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.spotify.SearchModel;

public class SearchErrorListener3 implements Response.ErrorListener {
    public final SearchModel model;
    public final SearchModel.DataGetCallback callback;

    public SearchErrorListener3(SearchModel model, SearchModel.DataGetCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFailed(SearchModel.getContext(model).getString(R.string.app_requestFailed));
    }
}

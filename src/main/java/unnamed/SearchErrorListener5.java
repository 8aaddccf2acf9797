/*
 * Volley error listener that ignores the error's details. It reports failure to the search
 * callback using the app_requestFailed string from the SearchModel's context.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.spotify.SearchModel;

public class SearchErrorListener5 implements Response.ErrorListener {
    public final SearchModel model;
    public final SearchModel.DataGetCallback callback;

    public SearchErrorListener5(SearchModel searchModel, SearchModel.DataGetCallback dataGetCallback) {
        this.model = searchModel;
        this.callback = dataGetCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Every kind of Volley error produces this same message, and the model's context must be
        // available when the error arrives.
        this.callback.onFailed(SearchModel.getContext(this.model).getString(R.string.app_requestFailed));
    }
}

/*
 * Turns any failed search request into an onFailed call that carries the localized request-failed
 * string from the model's context. The VolleyError details are not passed on.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.spotify.SearchModel;

public class SearchErrorListener4 implements Response.ErrorListener {
    public final SearchModel model;
    public final SearchModel.DataGetCallback callback;

    public SearchErrorListener4(SearchModel model, SearchModel.DataGetCallback callback) {

        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFailed(model.context.getString(R.string.app_requestFailed));
    }
}

/*
 * Turns any Volley search error into a call to the DataGetCallback's onFailed, with the
 * app_requestFailed string from the model's Context. The VolleyError's own details are not passed
 * on.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.spotify.SearchModel;

public class SearchErrorListener8 implements Response.ErrorListener {
    public final SearchModel model;
    public final SearchModel.DataGetCallback callback;

    public SearchErrorListener8(SearchModel model, SearchModel.DataGetCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFailed(SearchModel.getContext(model).getString(R.string.app_requestFailed));
    }
}

/*
 * Volley error listener that turns any request failure into a call to the search callback's
 * onFailed, passing the localized app_requestFailed string read through the model's context; the
 * VolleyError details are not passed on.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.spotify.SearchModel;

public class SearchErrorListener7 implements Response.ErrorListener
{
    public final SearchModel model;
    public final SearchModel.DataGetCallback callback;

    public SearchErrorListener7(SearchModel model, SearchModel.DataGetCallback callback)
    {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        callback.onFailed(SearchModel.getContext(model).getString(R.string.app_requestFailed));
    }
}

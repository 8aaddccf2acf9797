/*
 * Volley error handler for a search request; it reports failure to the callback with the localized
 * request-failed message taken from the model's context.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.spotify.SearchModel;

public class SearchErrorListener6 implements Response.ErrorListener
{
    public final SearchModel model;

    public final SearchModel.DataGetCallback callback;

    public SearchErrorListener6(SearchModel model, SearchModel.DataGetCallback callback)
    {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // The VolleyError's details are not passed on; every error yields the same text.
        this.callback.onFailed(SearchModel.getContext(this.model).getString(R.string.app_requestFailed));
    }
}

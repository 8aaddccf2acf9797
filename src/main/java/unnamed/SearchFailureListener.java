/*
 * Volley error listener for a search request that ignores the error details. It reports failure to
 * the DataGetCallback with the localised app_requestFailed string, read through the SearchModel's
 * context, so every network failure reaches the caller as the same message.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.spotify.SearchModel;

public class SearchFailureListener implements Response.ErrorListener{

    public final SearchModel searchModel;
    public final SearchModel.DataGetCallback dataGetCallback;

    public SearchFailureListener(final SearchModel searchModel, final SearchModel.DataGetCallback dataGetCallback){
        this.searchModel = searchModel;
        this.dataGetCallback = dataGetCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.dataGetCallback.onFailed(SearchModel.getContext(this.searchModel).getString(R.string.app_requestFailed));
    }
}

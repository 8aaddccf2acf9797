/*
 * Takes a GsonRequest that an earlier fetch has built and adds it to the Volley request queue for
 * the SearchModel's context, so the network call starts asynchronously.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.spotify.SearchModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;
import com.dalranix.audioplayer.model.volley.Volley;

public class SearchRequestCallback implements IFetchCallback<GsonRequest> {
   public final SearchModel searchModel;

   public SearchRequestCallback(SearchModel searchModel) {
      this.searchModel = searchModel;
   }

   public void onFetch(GsonRequest result) {
      Volley.getInstance(SearchModel.getContext(this.searchModel)).getRequestQueue().add(result);
   }
}

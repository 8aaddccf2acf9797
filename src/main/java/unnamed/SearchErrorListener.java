/*
 * Handles a failed Volley search by emptying the search results. If the search's error handler has
 * no error listener available, the empty search is delivered to the callback as an ordinary
 * result. Otherwise the error goes to that handler and the callback is not called.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.youtube.SYoutubeTrackSearch;

public class SearchErrorListener implements Response.ErrorListener {
    public final SYoutubeTrackSearch search;
    public final IFetchCallback callback;

    public SearchErrorListener(SYoutubeTrackSearch search, IFetchCallback callback) {
        this.search = search;
        this.callback = callback;
    }

    @Override public void onErrorResponse(VolleyError error) {
        if (!SYoutubeTrackSearch.getErrorHandler(search).isErrorListenerAvailable()) {
            search.clear();
            callback.onFetch(search);
        } else {
            search.clear();
            SYoutubeTrackSearch.getErrorHandler(search).onErrorResponse(error);
        }
    }
}

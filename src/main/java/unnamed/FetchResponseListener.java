/*
 * Volley success listener that passes the raw response string unchanged to the stored
 * IFetchCallback, with no parsing or error handling here.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;

public class FetchResponseListener implements Response.Listener<String> {

    public final IFetchCallback callback;
    public final UserProfileFetcher parent;

    public FetchResponseListener(UserProfileFetcher parent, IFetchCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onFetch(response);
    }
}

package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;

/**
 * Hands the answer of the profile creation (the first tracks, as JSON) to the callback.
 */
public class UserCreateCallback implements Response.Listener<String> {
    public final CreateUserFetcher fetcher;
    public final IFetchCallback<String> callback;

    public UserCreateCallback(CreateUserFetcher fetcher, IFetchCallback<String> callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onFetch(response);
    }
}

/*
 * Holds the URL, response class, listeners and inner callback until onFetch fires. The user's
 * token is read at onFetch time, not at construction, so a token that changed in between is the
 * one sent. The Void argument is ignored, and the call itself is the trigger.
 */
package unnamed;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a {@link GsonRequest} authorized with the current user's Spotify token and hands it to the callback.
 */
public final class SpotifyFetchCallback implements IFetchCallback<Void> {

    public final String url;
    public final Class responseClass;
    public final Response.Listener listener;
    public final Response.ErrorListener errorListener;
    public final IFetchCallback callback;


    public SpotifyFetchCallback(String url,
                                Class responseClass,
                                Response.Listener listener,
                                Response.ErrorListener errorListener,
                                IFetchCallback callback) {

        this.url = url;
        this.responseClass = responseClass;
        this.listener = listener;
        this.errorListener = errorListener;
        this.callback = callback;
    }

    @Override
    public void onFetch(Void aVoid) {
        // A new map is made on every call, so requests built from separate onFetch calls share no
        // header state.
        Map<String, String> headers = new HashMap<>();
        // The header value is the word Bearer, a space, then the token. String concatenation turns
        // a null token into the text null.
        headers.put("Authorization", "Bearer " + SUserModel.getUser().getSpotifyToken());
        GsonRequest gsonRequest = new GsonRequest(url, headers, responseClass, listener, errorListener);
        // This class does not queue the request. It only hands the request to the inner callback.
        callback.onFetch(gsonRequest);
    }
}

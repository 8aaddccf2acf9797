/*
 * Fetch step that refreshes the Spotify access token before continuing. If the user is logged in
 * with Spotify and a refresh is due, it queues a token request on the app's Volley request queue,
 * with success and error listeners bound to this fetch; otherwise it completes at once with null.
 * The static accessors return a given instance's options, context and weak error-listener
 * reference.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.spotify.SRefreshTokenResponseDTO;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.spotify.SSpotifyOptions;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.Volley;

import java.lang.ref.WeakReference;

public class SpotifyTokenFetch implements IFetch<Void> {
    public Context context;
    public SSpotifyOptions options;
    public WeakReference<Response.ErrorListener> errorListenerRef;

    public SpotifyTokenFetch(Context context, SSpotifyOptions options, Response.ErrorListener errorListener) {
        // Only a weak reference to the error listener is kept, so the listener can be
        // garbage-collected while the request is in flight.
        this.errorListenerRef = new WeakReference<>(errorListener);
        this.context = context;
        this.options = options;
    }

    public static SSpotifyOptions getOptions(SpotifyTokenFetch fetch) {
        return fetch.options;
    }

    public static Context getContext(SpotifyTokenFetch fetch) {
        return fetch.context;
    }

    public static WeakReference getErrorListenerRef(SpotifyTokenFetch fetch) {
        return fetch.errorListenerRef;
    }

    @Override
    public void fetch(final IFetchCallback<Void> callback) {
        if (SUserModel.isSpotifyLogin() && SSpotify.isTokenRefreshNeeded()) {
            // The request is built with a null argument after the URL and parses its response into
            // SRefreshTokenResponseDTO; the caller's callback is handed only to
            // TokenSuccessListener.
            SpotifyTokenRequest request = new SpotifyTokenRequest(this, "https://accounts.spotify.com/api/token", null, SRefreshTokenResponseDTO.class, new TokenSuccessListener(this, callback), new SpotifyErrorListener(this));
            Volley.getInstance(context).getRequestQueue().add(request);
        } else {
            // Either not logged in or no refresh needed: the callback fires synchronously on the
            // calling thread with a null result.
            callback.onFetch(null);
        }
    }
}

/*
 * Sends one token request to the Spotify accounts endpoint carrying the given content, queued on
 * the app's shared Volley queue, so the result arrives asynchronously. Success goes through
 * SpotifyTokenListener to the fetch callback, and errors go through SpotifyTokenErrorListener.
 */
package com.dalranix.audioplayer.api.spotify;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.dto.spotify.SExchangeTokenResponseDTO;
import com.dalranix.audioplayer.model.volley.Volley;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import unnamed.SpotifyTokenErrorListener;
import unnamed.SpotifyTokenExchangeRequest;
import unnamed.SpotifyTokenListener;

/*Requests a Spotify access token from the accounts service*/
public class SSpotifyExchangeToken implements IFetchByKey<String, Void> {
    /**
     * Held weakly so this fetcher doesn't keep the listener's owner alive; the listener may
     * already be gone when an error arrives.
     */
    public WeakReference<Response.ErrorListener> listenerRef;
    public SSpotifyOptions options;
    public Context context;

    public SSpotifyExchangeToken(Context context, SSpotifyOptions options, @Nullable Response.ErrorListener errorListener) {
        this.context = context;
        this.options = options;
        this.listenerRef = new WeakReference<>(errorListener);
    }

    public static SSpotifyOptions getOptions(SSpotifyExchangeToken token) {
        return token.options;
    }

    /**
     * These static accessors return an instance's fields; fetch passes this instance to the
     * request and to both listeners.
     */
    public static WeakReference getListenerRef(SSpotifyExchangeToken token) {
        return token.listenerRef;
    }

    public static Context getContext(SSpotifyExchangeToken token) {
        return token.context;
    }

    @Override
    public void fetch(String content, final IFetchCallback<Void> fetchCallback) {
        SpotifyTokenExchangeRequest request = new SpotifyTokenExchangeRequest(
                this,
                "https://accounts.spotify.com/api/token",
                new HashMap<>(),
                SExchangeTokenResponseDTO.class,
                new SpotifyTokenListener(this, fetchCallback),
                new SpotifyTokenErrorListener(this),
                content
        );

        // add only queues the request, so fetch returns before any response.
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}

/*
 * Imports the user's Spotify playlists: it checks login, then walks the personal playlist pages
 * through SpotifyPlaylistImportPageCallback, which finally signals doneCallback. A signed-out user
 * gets an invalid-token error if the weakly held error listener is still alive; otherwise the
 * callback is called with null.
 */
package com.dalranix.audioplayer.api.spotify;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.model.user.SUserModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.SpotifyPlaylistImportPageCallback;

public class SSpotifyPlaylistImport implements IFetch<Void> {

    public WeakReference<Response.ErrorListener> errorListenerRef;
    public SSpotifyOptions options;
    public Context context;

    public SSpotifyPlaylistImport(Context context, SSpotifyOptions options, @Nullable Response.ErrorListener errorListener) {
        this.errorListenerRef = new WeakReference<>(errorListener);
        this.context = context;
        this.options = options;
    }

    @Override
    public void fetch(final IFetchCallback<Void> callback) {
        if (!SUserModel.isSpotifyLogin()) {
            // get() returns null once the listener has been collected, which sends the signed-out
            // case to the callback instead.
            Response.ErrorListener errorListener = errorListenerRef != null ? errorListenerRef.get() : null;
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(context.getString(R.string.apiSpotify_invalidToken)));
            } else {
                callback.onFetch(null);
            }
            return;
        }

        importPlaylists(callback);
    }


    /**
     * Starts from the first personal page. SpotifyPlaylistImportPageCallback gets the model and the shared
     * unfinisheds list to continue from there.
     */
    public final void importPlaylists(final IFetchCallback<Void> doneCallback) {
        // This model is built from SSpotify's shared context and options and has no error
        // listener, so an empty token there ends in an empty list rather than an error.
        final IPlaylistSearch model = SSpotify.getPersonalPlaylist();
        final ArrayList unfinisheds = new ArrayList<>();
        IFetchCallback<List<SFolder>> nextCallback = new SpotifyPlaylistImportPageCallback(this, unfinisheds, doneCallback, model);
        model.fetch("", nextCallback);
    }
}

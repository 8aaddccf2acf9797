/*
 * Lists the user's personal Spotify playlists in itself through SPlaylistModel. fetch with content
 * loads the first page when the user has a token. fetch without content loads the next page from
 * the URL kept in query. Both paths clear this list and report it when the token is empty.
 */
package com.dalranix.audioplayer.api.spotify;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.SPlaylist;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.SpotifyPlaylistLoadCallback;

/*A model fetch a user's personal playlist*/
public class SSpotifyPersonalPlaylist extends SPlaylist implements IPlaylistSearch {

    public final SSpotifyOptions options;
    public WeakReference<Response.ErrorListener> errorListenerRef;
    public final SPlaylistModel playlistModel;
    public String query;
    public Context context;

    public SSpotifyPersonalPlaylist(
            Context context,
            SSpotifyOptions options,
            @Nullable Response.ErrorListener errorListener
    ) {
        super();
        // Held weakly so a listener's owner can be collected; get() then returns null and the
        // callback path is taken instead.
        this.errorListenerRef = new WeakReference<>(errorListener);
        this.options = options;
        this.playlistModel = new SPlaylistModel(context, this.options.m_limit);
        query = "";
        this.context = context;
    }

    public static String setQuery(SSpotifyPersonalPlaylist playlist, String query) {
        playlist.query = query;
        return query;
    }

    public static SSpotifyOptions getOptions(SSpotifyPersonalPlaylist playlist) {
        return playlist.options;
    }

    public static Context getContext(SSpotifyPersonalPlaylist playlist) {
        return playlist.context;
    }

    @Override
    public void fetch(String content, IFetchCallback<List<SFolder>> resultCallback) {
        // An empty token skips the network: the list is cleared, then a live error listener gets
        // an invalid-token VolleyError, and otherwise the callback gets the empty list.
        if (TextUtils.isEmpty(options.m_userEntity.getSpotifyToken())) {
                clear();
            try {
                Response.ErrorListener errorListener = errorListenerRef != null ? errorListenerRef.get() : null;
                if (errorListener != null) {
                    errorListener.onErrorResponse(new VolleyError(context.getString(R.string.apiSpotify_invalidToken)));
                } else {
                    resultCallback.onFetch(this);
                }
            }catch (Exception ignored) {
            }
        } else {
            // The first page size is options.m_limit, given to the model in the constructor.
            this.playlistModel.fetchPersonalPlaylists(new SpotifyPlaylistLoadCallback(this, resultCallback));
        }
    }

    @Override
    public void fetch(IFetchCallback<List<SFolder>> extendablePlaylistList) {
        // Paging needs both a stored next-page URL in query and a token; if either is missing the
        // listing ends with an empty list and no error, even when an error listener exists.
        if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(options.m_userEntity.getSpotifyToken())) {
            playlistModel.fetchPlaylists(
                    query,
                    new SpotifyPlaylistLoadCallback(this, extendablePlaylistList)
            );
        } else {
                clear();
            try {
                extendablePlaylistList.onFetch(this);
            }catch (Exception ignored) {
            }
        }
    }
}

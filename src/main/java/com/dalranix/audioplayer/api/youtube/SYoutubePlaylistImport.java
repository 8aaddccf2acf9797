/*
 * Imports the user's YouTube playlists in up to three steps: check the Google login, refresh the
 * token when needed, then request the personal playlists. The error listener is held through a
 * WeakReference, so it may already be gone when an error has to be reported. The refresh path
 * continues through TokenRefreshCallback, which receives this object and can call fetchPlaylists
 * through the static requestPlaylists.
 */
package com.dalranix.audioplayer.api.youtube;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.google.SGoogle;
import com.dalranix.audioplayer.model.user.SUserModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.TokenRefreshCallback;
import unnamed.YoutubeImportCallback;

@SuppressWarnings("WeakerAccess")
public class SYoutubePlaylistImport implements IFetch<Void> {
    public Context context;
    public WeakReference<Response.ErrorListener> listenerRef;
    public SYoutubeOptions options;

    public SYoutubePlaylistImport(Context context, SYoutubeOptions options,
                           Response.ErrorListener errorListener) {
        this.context = context;
        this.options = options;
        this.listenerRef = new WeakReference<>(errorListener);
    }

    // Lets the token refresh callback continue with the playlist request.
    public static void requestPlaylists(SYoutubePlaylistImport playlistImport, IFetchCallback callback) {
        playlistImport.fetchPlaylists(callback);
    }

    /**
     * Import the playlist.
     */
    @Override
    public void fetch(IFetchCallback<Void> callback) {
        // Not logged in: report the invalid-token message to the error listener if it is still
        // alive. Otherwise complete the callback with null, so the caller still gets an answer.
        if (!SUserModel.isGoogleLogin()) {
            Response.ErrorListener listener = listenerRef != null ? listenerRef.get() : null;
            if (listener != null) {
                listener.onErrorResponse(new VolleyError(
                        context.getString(R.string.apiYoutube_inValidToken)));
            } else {
                callback.onFetch(null);
            }
        }
        // 如果需要更新token，先更新token。
        else if (SGoogle.isTokenRefreshNeeded()) {
            SGoogle.getRefreshToken(listenerRef.get()).fetch(new TokenRefreshCallback(this, callback));
        }
        // 如果不需要更新，直接請求youtube資料。
        else {
            fetchPlaylists(callback);
        }
    }

    public final void fetchPlaylists(IFetchCallback<Void> callback) {
        // Builds the search from SYoutube's shared options, not from this object's options field.
        IPlaylistSearch personalPlaylist = SYoutube.getPersonalPlaylist(listenerRef.get());
        // This list and the search object both go to YoutubeImportCallback. The empty query makes
        // the personal playlist search start from the first page.
        ArrayList trackEntities = new ArrayList<>();

        // personalPlaylist request 造成 onFetch() 被呼叫。
        personalPlaylist.fetch("",
                new YoutubeImportCallback(this, trackEntities, callback, personalPlaylist));
    }
}

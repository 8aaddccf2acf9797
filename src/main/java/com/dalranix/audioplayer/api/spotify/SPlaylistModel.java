/*
 * Requests pages of the signed-in user's Spotify playlists through SSpotify.getGsonRequest,
 * parsing each page as SPersonalPlaylistResponseDTO. The first page URL is built from the limit;
 * later pages use a next-page URL the caller passes in. The PlaylistCallback receives the folders
 * together with that next URL.
 */
package com.dalranix.audioplayer.api.spotify;

import android.content.Context;

import com.dalranix.audioplayer.api.dto.spotify.SPersonalPlaylistResponseDTO;
import com.dalranix.audioplayer.model.entities.SFolderEntity;

import java.util.ArrayList;

import unnamed.PlaylistErrorListener;
import unnamed.PlaylistRequestFailureListener;
import unnamed.PlaylistSuccessListener;

/*A model to fetch user personal playlist*/
public class SPlaylistModel {
    public Context context;
    public int limit;

    public SPlaylistModel(Context context, int limit) {
        this.context = context;
        this.limit = limit;
    }

    public static Context getContext(SPlaylistModel model) {
        return model.context;
    }

    public void fetchPersonalPlaylists(PlaylistCallback callback) {
        // With limit 20 the built URL ends in "?limit=20", so the page size is whatever limit the
        // constructor received.
        String url =
                new StringBuilder("https://api.spotify.com/v1/me/playlists?limit=")
                        .append(limit)
                        .toString();

        requestPlaylists(callback, url);
    }

    public void fetchPlaylists(String url, PlaylistCallback callback) {
        requestPlaylists(callback, url);
    }

    public final void requestPlaylists(PlaylistCallback callback, String url) {
        // No request is made when the user isn't signed in to Spotify, and then none of these
        // listeners fire.
        SSpotify.getGsonRequest(
                url,
                SPersonalPlaylistResponseDTO.class,
                new PlaylistSuccessListener(this, callback),
                new PlaylistErrorListener(this, callback),
                new PlaylistRequestFailureListener( this));
    }

    public interface PlaylistCallback {
        void onSuccess(ArrayList<SFolderEntity> folders, String nextPageUrl);
    }
}

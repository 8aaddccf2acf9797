/*
 * Fetches pages of Spotify tracks from a URL the caller supplies, in three response shapes: top
 * tracks, playlist tracks and album tracks. Each fetch method hands SSpotify.getGsonRequest five
 * things: the URL, the DTO class to parse into, a success listener from the matching factory
 * method, an EmptyTrackErrorListener and a VolleyRequestCallback. The listener objects receive
 * this model, so they can reach its context through getContext. The model keeps only the context
 * as state, and the caller's TrackCallback is passed to the listeners rather than stored here.
 */
package com.dalranix.audioplayer.api.spotify;

import android.content.Context;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.dto.spotify.SGetAlbumTrackResponseDTO;
import com.dalranix.audioplayer.api.dto.spotify.SGetPlaylistTrackResponseDTO;
import com.dalranix.audioplayer.api.dto.spotify.STopTrackResponseDTO;
import com.dalranix.audioplayer.model.entities.MusicEntity;

import java.util.List;

import unnamed.EmptyTrackErrorListener;
import unnamed.VolleyRequestCallback;
import unnamed.PlaylistTrackListener;
import unnamed.AlbumTrackListener;
import unnamed.TopTracksListener;

public class STrackModel {
    public Context context;

    public STrackModel(Context context) {
        this.context = context;
    }

    // Gives the listener classes access to the model's context.
    public static Context getContext(STrackModel model) {
        return model.context;
    }

    /**
     * No query string is built here; the caller's URL is requested exactly as given.
     */
    public void fetchTopTracks(final TrackCallback callback, String url) {
        SSpotify.getGsonRequest(
                url,
                STopTrackResponseDTO.class,
                topTracksListener(callback),
                new EmptyTrackErrorListener(this, callback),
                new VolleyRequestCallback(this)
        );
    }

    public void fetchPlaylistTracks(TrackCallback callback, String nextTracksURL) {
        SSpotify.getGsonRequest(
                nextTracksURL,
                SGetPlaylistTrackResponseDTO.class,
                playlistTracksListener(callback),
                new EmptyTrackErrorListener(this, callback),
                new VolleyRequestCallback(this)
        );
    }

    public void fetchAlbumTracks(TrackCallback callback, String fetchLink) {
        SSpotify.getGsonRequest(
                fetchLink,
                SGetAlbumTrackResponseDTO.class,
                albumTracksListener(callback),
                new EmptyTrackErrorListener(this, callback),
                new VolleyRequestCallback(this)
        );
    }

    /**
     * Receives the converted tracks plus a URL string of the same kind that the fetch methods take
     * as their URL parameter, such as the nextTracksURL argument of fetchPlaylistTracks.
     */
    public interface TrackCallback {
        void onSuccess(List<MusicEntity> trackEntities, String nextTracksURL);
    }

    /**
     * Each factory returns a new listener bound to this model and the given callback. They are
     * final, so a subclass cannot change which listener a fetch method installs.
     */
    public final Response.Listener<STopTrackResponseDTO> topTracksListener(final TrackCallback callback) {
        return new TopTracksListener(this, callback);
    }

    public final Response.Listener<SGetPlaylistTrackResponseDTO> playlistTracksListener(final TrackCallback callback) {
        return new PlaylistTrackListener(this, callback);
    }

    public final Response.Listener<SGetAlbumTrackResponseDTO> albumTracksListener(final TrackCallback callback) {
        return new AlbumTrackListener(this, callback);
    }
}

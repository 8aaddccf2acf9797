/*
 * Builds Spotify search requests for artists, albums, tracks and playlists and reports the parsed
 * results to a DataGetCallback. Each kind has a pair of methods. searchX builds a /v1/search URL
 * from the free-text query, the type name and the page size, while fetchXByUrl requests a URL
 * supplied by the caller. Both methods of a pair parse into the same DTO class and install the
 * same success listener from the factory methods, so a follow-up fetch is parsed just like the
 * first search. Every method uses SearchFailureListener for failures; the fifth argument to
 * SSpotify.getGsonRequest is not the same class in every method.
 */
package com.dalranix.audioplayer.api.spotify;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.dto.spotify.SSearchAlbumResponseDTO;
import com.dalranix.audioplayer.api.dto.spotify.SSearchArtistResponseDTO;
import com.dalranix.audioplayer.api.dto.spotify.SSearchPlaylistResponseDTO;
import com.dalranix.audioplayer.api.dto.spotify.SSearchTrackResponseDTO;

import unnamed.SearchFailureListener;
import unnamed.SearchModelVolleyRequestCallback;
import unnamed.SearchTrackListener;
import unnamed.SearchRequestCallback;
import unnamed.PlaylistSearchListener;
import unnamed.AlbumSearchListener;
import unnamed.SpotifyArtistSearchResponseListener;
import unnamed.SearchRequestEnqueuer;
import unnamed.SpotifyPlaylistPageRequestCallback;

public class SearchModel {
    /**
     * Kept as a String because Uri.Builder.appendQueryParameter takes String values; it is
     * converted once, in the constructor.
     */
    public final String limit;
    public Context context;

    public SearchModel(Context context, int limit) {
        this.context = context;
        this.limit = String.valueOf(limit);
    }

    /**
     * Defaults the page size to 20 results per search request.
     */
    public SearchModel(Context context) {
        this(context, 20);
    }

    // Gives the listener classes access to the model's context.
    public static Context getContext(SearchModel model) {
        return model.context;
    }

    public void searchArtists(String query, final DataGetCallback callback) {
        String url = Uri.parse("https://api.spotify.com/v1/search").buildUpon()
                .appendQueryParameter("q", query)
                .appendQueryParameter("type", "artist")
                .appendQueryParameter("limit", limit)
                .build().toString();

        SSpotify.getGsonRequest(
                url,
                SSearchArtistResponseDTO.class,
                artistListener(callback),
                new SearchFailureListener(this, callback),
                new SearchRequestCallback(this)
        );
    }

    /**
     * Requests the URL unchanged, so no query or limit is added. The response is parsed as the
     * same artist DTO that searchArtists uses.
     */
    public void fetchArtistsByUrl(String url, final DataGetCallback callback) {
        SSpotify.getGsonRequest(
                url,
                SSearchArtistResponseDTO.class,
                artistListener(callback),
                new SearchFailureListener(this, callback),
                new SearchRequestCallback(this)
        );
    }

    public void searchAlbums(String query, final DataGetCallback callback) {
        String url = Uri.parse("https://api.spotify.com/v1/search").buildUpon()
                .appendQueryParameter("q", query)
                .appendQueryParameter("type", "album")
                .appendQueryParameter("limit", limit)
                .build().toString();

        SSpotify.getGsonRequest(
                url,
                SSearchAlbumResponseDTO.class,
                albumListener(callback),
                new SearchFailureListener(this, callback),
                new SearchModelVolleyRequestCallback(this)
        );
    }

    public void fetchAlbumsByUrl(String url, final DataGetCallback callback) {
        SSpotify.getGsonRequest(
                url,
                SSearchAlbumResponseDTO.class,
                albumListener(callback),
                new SearchFailureListener(this, callback),
                new SearchRequestCallback(this)
        );
    }

    public void searchTracks(String query, final DataGetCallback callback) {
        String url = Uri.parse("https://api.spotify.com/v1/search").buildUpon()
                .appendQueryParameter("q", query)
                .appendQueryParameter("type", "track")
                .appendQueryParameter("limit", limit)
                .build().toString();

        SSpotify.getGsonRequest(
                url,
                SSearchTrackResponseDTO.class,
                trackListener(callback),
                new SearchFailureListener(this, callback),
                new SearchRequestCallback(this)
        );
    }

    /**
     * Parses and reports exactly like searchTracks; only the request callback class passed as the
     * last argument differs.
     */
    public void fetchTracksByUrl(String url, final DataGetCallback callback) {
        SSpotify.getGsonRequest(
                url,
                SSearchTrackResponseDTO.class,
                trackListener(callback),
                new SearchFailureListener(this, callback),
                new SearchRequestEnqueuer(this)
        );
    }

    public void searchPlaylists(String query, final DataGetCallback callback) {
        String url = Uri.parse("https://api.spotify.com/v1/search").buildUpon()
                .appendQueryParameter("q", query)
                .appendQueryParameter("type", "playlist")
                .appendQueryParameter("limit", limit)
                .build().toString();

        SSpotify.getGsonRequest(
                url,
                SSearchPlaylistResponseDTO.class,
                playlistListener(callback),
                new SearchFailureListener(this, callback),
                new SearchRequestCallback(this)
        );
    }

    /**
     * Takes a caller-supplied URL, as the other fetchXByUrl methods do, and parses into the same
     * playlist DTO as searchPlaylists.
     */
    public void fetchPlaylistsByUrl(String url, final DataGetCallback callback) {
        SSpotify.getGsonRequest(
                url,
                SSearchPlaylistResponseDTO.class,
                playlistListener(callback),
                new SearchFailureListener(this, callback),
                new SpotifyPlaylistPageRequestCallback(this)
        );
    }

    /**
     * Returns a new listener per call, bound to this model and the caller's callback.
     */
    public final Response.Listener<SSearchPlaylistResponseDTO> playlistListener(final DataGetCallback callback) {
        return new PlaylistSearchListener(this, callback);
    }

    public final Response.Listener<SSearchTrackResponseDTO> trackListener(final DataGetCallback callback) {
        return new SearchTrackListener(this, callback);
    }

    public final Response.Listener<SSearchArtistResponseDTO> artistListener(final DataGetCallback callback) {
        return new SpotifyArtistSearchResponseListener(this, callback);
    }

    public final Response.Listener<SSearchAlbumResponseDTO> albumListener(final DataGetCallback callback) {
        return new AlbumSearchListener(this, callback);
    }

    /**
     * onSuccess delivers the parsed result typed only as Object, so the receiver has to know which
     * search it started in order to interpret it. nextPageURL has the form that the fetchXByUrl
     * methods take.
     */
    public interface DataGetCallback {
        void onSuccess(Object object, String nextPageURL);

        void onFailed(String requestURL);
    }

}

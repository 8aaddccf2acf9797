/*
 * Static entry point for the Spotify integration: init must run first, because every factory here
 * passes the static context and options it sets to a new search, fetch or folder object. Requests
 * go through getGsonRequest, which starts a token refresh and hands the request details to the
 * refresh callback. The class also builds tracks and folders from stored entities, and the Basic
 * authorization header for token calls.
 */
package com.dalranix.audioplayer.api.spotify;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Base64;

import com.android.volley.Response;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.entities.SProductStateEntity;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.model.volley.GsonRequest;

import unnamed.ListItem;
import unnamed.MergedPlaylistSearch;
import unnamed.SearchResultList;
import unnamed.EmptyFolder;
import unnamed.SpotifyFetchCallback;
import unnamed.SpotifyFolder;
import unnamed.SpotifyArtistFolder;
import unnamed.SpotifyPlaylistFolder;
import unnamed.SpotifyProductStateFetch;
import unnamed.SpotifyTokenFetch;
import unnamed.SpotifyTrackEntity;
import unnamed.SpotifyTrackUrlFetcher;

public class SSpotify {

    /**
     * Route paths are prefixed with the enum constant's name, so PATH_SEARCH_TRACK is
     * "/SPOTIFY/searchTrack".
     */
    public static final String PATH_PERSONAL_PLAYLIST = "/" + TMusicPlatform.SPOTIFY.name() + "/personalPlaylist";
    public static final String PATH_SEARCH_TRACK = "/" + TMusicPlatform.SPOTIFY.name() + "/searchTrack";
    public static final String PATH_SEARCH_PLAYLIST = "/" + TMusicPlatform.SPOTIFY.name() + "/searchPlaylist";

    public static Context context;
    public static SSpotifyOptions options;

    public static void init(Context context, SSpotifyOptions options) {
        // Storing the application context rather than the caller's keeps this static field from
        // holding an Activity.
        SSpotify.context = context.getApplicationContext();
        SSpotify.options = options;
    }

    public static IFetch<SProductStateEntity> getProductState(Response.ErrorListener errorListener) {
        return new SpotifyProductStateFetch(context, options, errorListener);
    }

    public static IPlaylistSearch getPlaylistSearch() {
        return new SSpotifyPlaylistSearch(context, options);
    }

    public static IPlaylistSearch getPersonalPlaylist() {
        // No error listener is passed, so with an empty token this search returns an empty list
        // rather than an error.
        return getPersionalPlaylist(null);
    }

    public static IPlaylistSearch getAlbumSearch() {
        return new SSpotifyAlbumSearch(context, options);
    }

    public static IPlaylistSearch getArtistSearch() {
        return getArtistSearch(null);
    }

    public static IPlaylistSearch getCollectionSearch() {
        // Combines album and playlist search behind one IPlaylistSearch; how the results merge is
        // up to MergedPlaylistSearch.
        return new MergedPlaylistSearch(
                getAlbumSearch(),
                getPlaylistSearch()
        );
    }

    public static IPlaylistSearch getPersionalPlaylist(@Nullable Response.ErrorListener errorListener) {
        return new SSpotifyPersonalPlaylist(context, options, errorListener);
    }

    public static IFetch<Void> getRefreshToken(@Nullable Response.ErrorListener errorListener) {
        return new SpotifyTokenFetch(context, options, errorListener);
    }

    public static IFetch<Void> getPlaylistImport(@Nullable Response.ErrorListener errorListener) {
        return new SSpotifyPlaylistImport(context, options, errorListener);
    }

    public static IPlaylistSearch getArtistSearch(Response.ErrorListener listener) {
        return new SSpotifyArtistSearch(context, options, listener);
    }

    public static void getGsonRequest(
            String url,
            Class responseClass,
            Response.Listener listener,
            Response.ErrorListener errorListener,
            IFetchCallback<GsonRequest> requestCallback
    ) {
        // A signed-out user gets no request and no callback at all, not an error.
        if (!SUserModel.isSpotifyLogin()) {
            return;
        }

        // The request parameters go into the refresh callback instead of being sent here, so each
        // request follows a token refresh fetch; the refresh itself gets no error listener.
        refreshToken(
                null,
                new SpotifyFetchCallback(
                        url,
                        responseClass,
                        listener,
                        errorListener,
                        requestCallback
                )
        );
    }

    public static String getRequestAuthorization(Context context) {
        final String clientId = context.getString(R.string.spotify_clientId);
        final String clientSecret = context.getString(R.string.spotify_clientSecret);
        // Builds the HTTP Basic value as Base64 of "clientId:clientSecret"; NO_WRAP keeps the
        // encoding free of line breaks, which a header value can't contain.
        return "Basic " + Base64.encodeToString(
                new StringBuilder()
                        .append(clientId)
                        .append(":")
                        .append(clientSecret)
                        .toString()
                        .getBytes(),
                Base64.NO_WRAP);
    }

    public static IFetchByKey<String, String> getTrackStreamUrl() {
        return new SpotifyTrackUrlFetcher(context, options);
    }

    public static IFetchByKey<String, Void> getExchangeToken(@Nullable Response.ErrorListener errorListener) {
        return new SSpotifyExchangeToken(context, options, errorListener);
    }

    public static SFolder getTrackSearch() {
        return new SearchResultList(context, options);
    }

    public static void refreshToken(Response.ErrorListener errorListener, IFetchCallback<Void> callback) {
        getRefreshToken(errorListener).fetch(callback);
    }

    public static SSpotifyOptions getOptions() {
        return options;
    }

    public static STrack generateTrack(MusicEntity musicEntity) {
        return new ListItem(new SpotifyTrackEntity(musicEntity));
    }

    /**
     * Times are epoch milliseconds: with the expiry at 1,000,000 the threshold is 700,000, so any
     * current time past 700,000 returns true.
     */
    public static boolean isTokenRefreshNeeded() {
        // refresh five minutes before the token expires
        return options.m_userEntity.getSpotifyExpiredTime() - 5 * 60 * 1000 < System.currentTimeMillis();
    }

    public static STrack generateTrack(MusicEntity musicEntity, PlaylistEntity playlistEntity) {
        return new ListItem(new SpotifyTrackEntity(musicEntity, playlistEntity));
    }

    public static SFolder generateSFolder(FolderEntity folderEntity) {
        // The checks run in this order, so an id containing both "playlist" and "album" becomes a
        // playlist folder; an id matching none gives an EmptyFolder.
        if (folderEntity.getListId().contains("playlist")) {
            return new SpotifyPlaylistFolder(context, options, folderEntity);
        }

        if (folderEntity.getListId().contains("album")) {
            return new SpotifyFolder(context, options, folderEntity);
        }

        if (folderEntity.getListId().contains("artist")) {
            return new SpotifyArtistFolder(context, options, folderEntity);
        }
        return new EmptyFolder(folderEntity);
    }

    public static STrack generateTrack(PlaylistEntity playlistEntity) {
        return new ListItem(new SpotifyTrackEntity(playlistEntity));
    }

}

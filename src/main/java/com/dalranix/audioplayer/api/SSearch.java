/*
 * Gives the rest of the app one static entry point to the search objects of the local, Spotify and
 * YouTube sources, to the Spotify and YouTube options, and to building SFolder objects. Each
 * method forwards straight to a per-service class or to SAPI. init wires up all six services at
 * once, each with the shared context and its own options object. The class keeps no state of its
 * own, so what each getter returns is decided by the service class it calls.
 */
package com.dalranix.audioplayer.api;

import android.content.Context;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.caltazo.SCaltazoOptions;
import com.dalranix.audioplayer.api.caltazo.recommend.SBigDataLog;
import com.dalranix.audioplayer.api.kkbox.SKKBOX;
import com.dalranix.audioplayer.api.kkbox.SKKBOXOptions;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.api.local.SLocalOptions;
import com.dalranix.audioplayer.api.spotify.SSpotify;
import com.dalranix.audioplayer.api.spotify.SSpotifyOptions;
import com.dalranix.audioplayer.api.youtube.SYoutube;
import com.dalranix.audioplayer.api.youtube.SYoutubeOptions;
import com.dalranix.audioplayer.model.entities.FolderEntity;

public class SSearch {

    public static IPlaylistSearch getLocalPlaylistSearch() {
        return SLocal.getFolderSearch();
    }

    public static SFolder getLocalTrackSearch() {
        return SLocal.getTrackSearch();
    }

    /**
     * Returns the same SSpotify.getPlaylistSearch() result as getSpotifyPlaylistSearch below, so
     * both methods reach one search.
     */
    public static IPlaylistSearch getSpotifyCollectionSearch() {
        return SSpotify.getPlaylistSearch();
    }

    public static SSpotifyOptions getSpotifyOptions() {
        return SSpotify.getOptions();
    }

    public static IPlaylistSearch getSPotifyArtistSearch() {
        return SSpotify.getArtistSearch();
    }

    public static IPlaylistSearch getSPotifyAlubmSearch() {
        return SSpotify.getAlbumSearch();
    }

    public static SFolder getSpotifyTrackSearch() {
        return SSpotify.getTrackSearch();
    }

    public static IPlaylistSearch getSpotifyPlaylistSearch() {
        return SSpotify.getPlaylistSearch();
    }

    public static IPlaylistSearch getSpotifyPersonalPlaylist() {
        return SSpotify.getPersonalPlaylist();
    }

    /**
     * The Caltazo options object is passed to both SCaltazo and SBigDataLog. The call order here is
     * the order in which each service's init runs.
     */
    public static void init(Context context, SYoutubeOptions youtube_option, SSpotifyOptions spotify_option,
                            SCaltazoOptions caltazo_option, SLocalOptions local_options,
                            SKKBOXOptions kkbox_option) {
        SYoutube.init(context, youtube_option);
        SSpotify.init(context, spotify_option);
        SLocal.init(context, local_options);
        SCaltazo.init(context, caltazo_option);
        SBigDataLog.init(context, caltazo_option);
        SKKBOX.init(context, kkbox_option);
    }

    public static IPlaylistSearch getYoutubePersonalPlaylist(Response.ErrorListener error_listener) {
        return SYoutube.getPersonalPlaylist(error_listener);
    }

    /**
     * This overload has no error handler and forwards null as the listener to
     * SYoutube.getPersonalPlaylist.
     */
    public static IPlaylistSearch getYoutubePersonalPlaylist() {
        return SYoutube.getPersonalPlaylist(null);
    }

    public static IPlaylistSearch getYoutubePlaylistSearch() {
        return SYoutube.getPlaylistSearch();
    }

    /**
     * The track search handed out here is the duration-aware variant from SYoutube, not a plain
     * track search.
     */
    public static SFolder getYoutubeTrackSearch() {
        return SYoutube.getTrackSearchWithDuration();
    }

    /**
     * Radio listings come from the YouTube service and are returned as an SFolder, like the track
     * searches.
     */
    public static SFolder getRadioSearch() {
        return SYoutube.getRadioList();
    }

    public static SYoutubeOptions getYoutubeOptions() {
        return SYoutube.getOption();
    }

    /**
     * There are two ways to get an SFolder without searching: from its serialized string here, or
     * from a stored FolderEntity in generateSFolder below; both go through SAPI.
     */
    public static SFolder deserializeFolder(String data) {
        return SAPI.deserializeSFolder(data);
    }

    public static SFolder generateSFolder(FolderEntity folder){
        return SAPI.generateSFolder(folder);
    }
}

/*
 * Enum singleton that hands out search objects for a given playlist type or music platform,
 * delegating to factory methods on SSearch and SLocal. init stores an application context on its
 * first call and returns the single instance. Each lookup is a switch, and a value with no mapping
 * ends in a RuntimeException. Wherever KKBOX is handled, the YouTube search sources serve it.
 */
package com.dalranix.audioplayer.view;

import android.content.Context;

import com.dalranix.audioplayer.api.SSearch;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.RemoteFolderBrowser;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.view.search.SpotifyPlaylistType;

public enum SingletonMusicSearch {

    Instance;

    public static Context appContext;

    public static SingletonMusicSearch init(Context context) {
        if (appContext == null) {
            // Set once, from the first call; later calls leave it unchanged even when given a
            // different Context.
            appContext = context.getApplicationContext();
        }
        return Instance;
    }

    public IPlaylistSearch getSearch(SpotifyPlaylistType type) {
        switch (type) {
            case PLAYLIST:
                return SSearch.getSpotifyPlaylistSearch();
            case ARTIST:
                return getSPotifyArtistSearch();
            case ALBUM:
                return getSPotifyAlubmSearch();
        }

        // FIXME for compile happy...hope compiler can know...
        throw new RuntimeException("MusicType沒有這種音樂類型");
    }

    public IPlaylistSearch getSPotifyArtistSearch() {
        return SSearch.getSPotifyArtistSearch();
    }

    public IPlaylistSearch getSPotifyAlubmSearch() {
        return SSearch.getSPotifyAlubmSearch();
    }

    /**
     * RADIOYOUTUBE breaks out of the switch and reaches the throw after it, the same outcome as
     * default. A null platform throws NullPointerException from the switch.
     */
    public IPlaylistSearch getSpotifyPlaylistSearch(TMusicPlatform platform) {
        switch (platform) {
            case YOUTUBE:
                return SSearch.getYoutubePlaylistSearch();
            case RADIOYOUTUBE:
                break;
            case KKBOX:
                return SSearch.getYoutubePlaylistSearch();
            case SPOTIFY:
                return SSearch.getSpotifyPlaylistSearch();
            case LOCAL:
                return SLocal.getFolderSearch();
            default:
                throw new RuntimeException("MusicType沒有這種音樂類型");
        }
        throw new RuntimeException("MusicType沒有這種音樂類型");
    }

    /**
     * Builds a new RemoteFolderBrowser on every call, so callers never share one. Unlike in the
     * playlist lookup, RADIOYOUTUBE is mapped here.
     */
    public RemoteFolderBrowser getTrackSearch(TMusicPlatform platform) {
        switch (platform) {
            case YOUTUBE:
                return new RemoteFolderBrowser(SSearch.getYoutubeTrackSearch());
            case SPOTIFY:
                return new RemoteFolderBrowser(SSearch.getSpotifyTrackSearch());
            case RADIOYOUTUBE:
                return new RemoteFolderBrowser(SSearch.getRadioSearch());
            case LOCAL:
                return new RemoteFolderBrowser(SLocal.getTrackSearch());
            case KKBOX:
                return new RemoteFolderBrowser(SSearch.getYoutubeTrackSearch());
            default:
                throw new RuntimeException("MusicType沒有這種音樂類型");
        }
    }

    /**
     * Returns imported folder lists from SLocal; RADIOYOUTUBE has no case and falls through to the
     * throw.
     */
    public IPlaylistSearch getSelfPlaylist(TMusicPlatform platform) {
        switch (platform) {
            case YOUTUBE:
                return SLocal.getImportedYoutubeFolders();
            case SPOTIFY:
                return SLocal.getImportedSpotifyFolders();
            case LOCAL:
                return SLocal.getFolderSearch();
            case KKBOX:
                return SLocal.getImportedYoutubeFolders();
            default:
                throw new RuntimeException("MusicType沒有這種音樂類型");
        }
    }
}

/*
 * Serves as a static factory for YouTube search, playlist, track, radio and import objects, all
 * built from one shared context and one SYoutubeOptions. init must run before any factory method:
 * it rejects a null context or an empty API key, then stores the application context and the
 * options in static fields. The factory methods that take a limit build a copy of the options with
 * that limit. The rest pass the shared options instance itself, so later changes to its mutable
 * fields are seen by the objects that hold it.
 */
package com.dalranix.audioplayer.api.youtube;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetch;
import com.dalranix.audioplayer.api.base.IFetchByKey;
import com.dalranix.audioplayer.api.base.IPlaylistSearch;
import com.dalranix.audioplayer.api.base.ITrackSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.database.TMusicPlatform;
import com.dalranix.audioplayer.model.entities.FolderEntity;
import com.dalranix.audioplayer.model.entities.MusicEntity;
import com.dalranix.audioplayer.model.entities.PlaylistEntity;

import java.util.List;

import unnamed.YoutubeFolder;
import unnamed.PlaylistItem;
import unnamed.YoutubeTrackSearchWithDuration;
import unnamed.YoutubeTrackDurationFetcher;
import unnamed.YoutubeTrackEntity;

@SuppressWarnings("WeakerAccess")
public class SYoutube {
    /**
     * Each path is built from the platform enum name; for example, PATH_SEARCH_TRACK is
     * "/YOUTUBE/searchTrack".
     */
    public static final String PATH_PERSONAL_PLAYLIST = "/" + TMusicPlatform.YOUTUBE.name() + "/personalPlaylist";
    public static final String PATH_SEARCH_TRACK = "/" + TMusicPlatform.YOUTUBE.name() + "/searchTrack";
    public static final String PATH_SEARCH_PLAYLIST = "/" + TMusicPlatform.YOUTUBE.name() + "/searchPlaylist";                   //查詢播放清單
    public static final String PATH_SEARCH_RADIOLIST = "/" + TMusicPlatform.YOUTUBE.name() + "/searchRadiolist";

    public static Context context;
    public static SYoutubeOptions options;

    public static void init(Context context, SYoutubeOptions options) {
        // options is dereferenced in this check, so a null options throws NullPointerException
        // rather than the RuntimeException below.
        if (context == null || TextUtils.isEmpty(options.m_apiKey)) {
            throw new RuntimeException("context or apiKey invalid!");
        }
        // The static field stores the application context, not the caller's, so it does not keep a
        // short-lived Activity reachable.
        SYoutube.context = context.getApplicationContext();
        SYoutube.options = options;
    }

    public static SYoutubeOptions getOption() {
        return options;
    }

    public static ITrackSearch getTrackSearch() {
        return new SYoutubeTrackSearch(context, options);
    }

    public static ITrackSearch getTrackSearch(Response.ErrorListener listener) {
        return new SYoutubeTrackSearch(context, options, listener);
    }

    public static ITrackSearch getTrackSearchWithDuration(int limit) {
        // The two-argument constructor resets xOrigin to its default instead of copying the shared
        // value; only the limit is then overridden.
        SYoutubeOptions duplicateOption = new SYoutubeOptions(options.m_userEntity, options.m_apiKey);
        duplicateOption.m_limit = limit;
        return new YoutubeTrackSearchWithDuration(context, duplicateOption);
    }

    public static ITrackSearch getTrackSearchWithDuration(Response.ErrorListener listener) {
        return new YoutubeTrackSearchWithDuration(context, options, listener);
    }

    /**
     * Returns the duration-aware track search typed as SFolder instead of ITrackSearch.
     */
    public static SFolder getTrackSearchWithDuration() {
        return new YoutubeTrackSearchWithDuration(context, options);
    }

    public static IFetchByKey<List<STrack>, List<STrack>> getTrackDuration() {
        return new YoutubeTrackDurationFetcher(context, options);
    }

    public static SFolder generateSFolder(FolderEntity folderEntity) {
        // Passes no error listener.
        return new SYoutubePlaylistWithDuration(context, options,
                folderEntity, null);
    }

    public static SFolder generateSFolder(FolderEntity folderEntity, int limit) {
        // Unlike the limit overload of getTrackSearchWithDuration, this copy keeps the shared
        // xOrigin. For example, generateSFolder(folder, 10) builds a YoutubeFolder with limit 10,
        // while SYoutube.options keeps its own limit.
        SYoutubeOptions duplicateOption = new SYoutubeOptions(options.m_userEntity, options.m_apiKey,
                options.m_xOrigin, limit);
        return new YoutubeFolder(context, duplicateOption, folderEntity);
    }

    public static STrack generateTrack(MusicEntity trackEntity) {
        return new PlaylistItem(context, new YoutubeTrackEntity(trackEntity));
    }

    public static STrack generateTrack(MusicEntity trackEntity, PlaylistEntity parentFolder) {
        return new PlaylistItem(context, new YoutubeTrackEntity(trackEntity, parentFolder));
    }

    public static STrack generateTrack(PlaylistEntity folder) {
        return new PlaylistItem(context, new YoutubeTrackEntity(folder));
    }

    public static IPlaylistSearch getPersonalPlaylist() {
        return new SYoutubePersonalPlaylist(context, options, null);
    }

    public static IPlaylistSearch getPersonalPlaylist(Response.ErrorListener listener) {
        return new SYoutubePersonalPlaylist(context, options, listener);
    }

    public static IPlaylistSearch getPlaylistSearch() {
        return new SYoutubePlaylistSearch(context, options);
    }

    public static SFolder getRadioList(){
        return new SRadioSearch(context,options);
    }

    public static IFetch<Void> getPlaylistImport(@Nullable Response.ErrorListener listener) {
        return new SYoutubePlaylistImport(context, options, listener);
    }
}

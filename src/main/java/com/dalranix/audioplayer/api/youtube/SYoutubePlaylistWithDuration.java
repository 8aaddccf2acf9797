/*
 * Wraps a YoutubeFolder as an SFolder and also holds a YoutubeTrackDurationFetcher built from the
 * same context and options. Both fetch overloads pass the work to the YoutubeFolder and hand it a
 * YoutubeTrackListCallback that wraps this object and the caller's callback. That callback can
 * reach the duration fetcher through the static getDurationFetcher accessor.
 */
package com.dalranix.audioplayer.api.youtube;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.model.entities.FolderEntity;

import java.util.List;

import unnamed.YoutubeFolder;
import unnamed.YoutubeTrackDurationFetcher;
import unnamed.YoutubeTrackListCallback;

public class SYoutubePlaylistWithDuration extends SFolder {
    public final YoutubeTrackDurationFetcher durationFetcher;
    /**
     * Receives the optional error listener, which may be null.
     */
    public final YoutubeFolder playlistFetcher;

    public SYoutubePlaylistWithDuration(
            @NonNull Context context,
            @NonNull SYoutubeOptions options,
            @NonNull FolderEntity folderEntity,
            @Nullable Response.ErrorListener errorListener
    ) {
        super(folderEntity);

        playlistFetcher = new YoutubeFolder(context, options, folderEntity, errorListener);
        durationFetcher = new YoutubeTrackDurationFetcher(context, options);
    }

    // Accessor used by the fetch callbacks
    public static YoutubeTrackDurationFetcher getDurationFetcher(SYoutubePlaylistWithDuration playlist) {
        return playlist.durationFetcher;
    }

    @Override
    public void fetch(String query, IFetchCallback<List<STrack>> cb) {
        // A new YoutubeTrackListCallback is made on every call, so each request carries its own
        // caller callback.
        playlistFetcher.fetch(query,
            new YoutubeTrackListCallback(this, cb));
    }

    @Override
    public void fetch(IFetchCallback<List<STrack>> cb) {
        playlistFetcher.fetch(new YoutubeTrackListCallback(this, cb));
    }
}

package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.ITrackSearch;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.youtube.SYoutube;
import com.dalranix.audioplayer.api.youtube.SYoutubeOptions;
import com.dalranix.audioplayer.api.youtube.SYoutubeTrackSearch;
import com.dalranix.audioplayer.model.entities.FolderEntity;

import java.util.List;

/**
 * YouTube video search whose tracks carry their durations: each page of the paged search goes
 * through the duration fetcher before this folder is refilled with it. fetch(query, cb) starts a
 * search, fetch(cb) loads the next page (an empty page once there is none).
 */
public class YoutubeTrackSearchWithDuration extends SFolder implements ITrackSearch {
    public final SYoutubeTrackSearch trackSearch;
    public final YoutubeTrackDurationFetcher durationFetcher;

    public YoutubeTrackSearchWithDuration(Context context, SYoutubeOptions options) {
        this(context, options, null);
    }

    public YoutubeTrackSearchWithDuration(Context context, SYoutubeOptions options,
                                          @Nullable Response.ErrorListener errorListener) {
        super(new FolderEntity());
        folderEntity.setPath(SYoutube.PATH_SEARCH_TRACK);
        trackSearch = new SYoutubeTrackSearch(context, options, errorListener);
        durationFetcher = new YoutubeTrackDurationFetcher(context, options);
    }

    @Override
    public void fetch(String query, IFetchCallback<List<STrack>> callback) {
        folderEntity.setPath(SYoutube.PATH_SEARCH_TRACK + "/" + query);
        folderEntity.setTitle(query);
        trackSearch.fetch(query, page -> refill(page, callback));
    }

    @Override
    public void fetch(IFetchCallback<List<STrack>> callback) {
        trackSearch.fetch(page -> refill(page, callback));
    }

    public final void refill(List<STrack> page, IFetchCallback<List<STrack>> callback) {
        durationFetcher.fetch(page, tracks -> {
            clear();
            addAll(tracks);
            callback.onFetch(this);
        });
    }
}

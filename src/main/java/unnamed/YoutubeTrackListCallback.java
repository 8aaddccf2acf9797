/*
 * Fetch callback that takes a fetched track list and passes it to the playlist's duration fetcher.
 * The outer callback is handed to that fetcher along with the list, instead of being called here.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.STrack;
import com.dalranix.audioplayer.api.youtube.SYoutubePlaylistWithDuration;

import java.util.List;

public class YoutubeTrackListCallback implements IFetchCallback<List<STrack>> {
    public final SYoutubePlaylistWithDuration playlist;
    public final IFetchCallback callback;

    public YoutubeTrackListCallback(SYoutubePlaylistWithDuration playlist, IFetchCallback callback) {
        this.playlist = playlist;
        this.callback = callback;
    }

    @Override
    public void onFetch(List<STrack> tracks) {
        SYoutubePlaylistWithDuration.getDurationFetcher(playlist).fetch(tracks, callback);
    }
}

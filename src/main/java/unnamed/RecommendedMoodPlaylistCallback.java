package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps the mood section in slot 1 of the shared array and counts it as loaded.
 */
public class RecommendedMoodPlaylistCallback implements IFetchCallback<SCaltazoPlaylist> {
    public final RecommendedPlaylistList list;
    public final SCaltazoPlaylist[] playlists;
    public final AtomicInteger remaining;
    public final IFetchCallback<List<SCaltazoPlaylist>> callback;

    public RecommendedMoodPlaylistCallback(RecommendedPlaylistList list, SCaltazoPlaylist[] playlists, AtomicInteger remaining,
            IFetchCallback<List<SCaltazoPlaylist>> callback) {
        this.list = list;
        this.playlists = playlists;
        this.remaining = remaining;
        this.callback = callback;
    }

    @Override
    public void onFetch(SCaltazoPlaylist playlist) {
        playlists[1] = playlist;
        RecommendedPlaylistList.onSectionLoaded(list, remaining, playlists, callback);
    }
}

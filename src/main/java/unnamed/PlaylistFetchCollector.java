/*
 * Stores a fetched playlist in slot 0 of a results array shared with the parent, then passes that
 * array, a shared counter and the final callback to the parent's section-loaded step.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;

import java.util.concurrent.atomic.AtomicInteger;

public class PlaylistFetchCollector implements IFetchCallback<SCaltazoPlaylist> {
    public final RecommendedPlaylistList parent;
    public final SCaltazoPlaylist[] results;
    public final AtomicInteger counter;
    public final IFetchCallback callback;

    public PlaylistFetchCollector(RecommendedPlaylistList recommendedPlaylistList, SCaltazoPlaylist[] playlists, AtomicInteger atomicInteger, IFetchCallback iFetchCallback) {
        this.parent = recommendedPlaylistList;
        this.results = playlists;
        this.counter = atomicInteger;
        this.callback = iFetchCallback;
    }

    @Override // com.dalranix.audioplayer.api.base.IFetchCallback
    public void onFetch(SCaltazoPlaylist sCaltazoPlaylist) {
        SCaltazoPlaylist[] playlists = this.results;
        // The slot is fixed at 0, so this collector always fills the first section of the array.
        playlists[0] = sCaltazoPlaylist;
        RecommendedPlaylistList.onSectionLoaded(this.parent, this.counter, playlists, this.callback);
    }
}

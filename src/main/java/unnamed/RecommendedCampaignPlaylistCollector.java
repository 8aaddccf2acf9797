package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;

import java.util.concurrent.atomic.AtomicInteger;

public class RecommendedCampaignPlaylistCollector implements IFetchCallback<SCaltazoPlaylist> {
    public final RecommendedPlaylistList owner;
    public final SCaltazoPlaylist[] playlists;
    public final AtomicInteger counter;
    public final IFetchCallback callback;

    public RecommendedCampaignPlaylistCollector(RecommendedPlaylistList owner, SCaltazoPlaylist[] playlists, AtomicInteger counter, IFetchCallback callback) {
        this.owner = owner;
        this.playlists = playlists;
        this.counter = counter;
        this.callback = callback;
    }

    @Override
    public void onFetch(SCaltazoPlaylist fetched) {
        // Fixed slot 4 keeps this section in place whichever fetch finishes first; the array must
        // hold at least five entries.
        playlists[4] = fetched;
        // The owner decides from the shared counter whether all sections have arrived.
        RecommendedPlaylistList.onSectionLoaded(owner, counter, playlists, callback);
    }
}

/*
 * Typed adapter that forwards a fetched SCaltazoPlaylist unchanged to the raw IFetchCallback it
 * wraps. It also keeps the RecommendPlaylistFetcher it was created with.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;

public class PlaylistCallbackWrapper implements IFetchCallback<SCaltazoPlaylist> {
    public final IFetchCallback cb;
    public final RecommendPlaylistFetcher fetcher;

    public PlaylistCallbackWrapper(RecommendPlaylistFetcher recommendPlaylistFetcher, IFetchCallback iFetchCallback) {
        this.fetcher = recommendPlaylistFetcher;
        this.cb = iFetchCallback;
    }

    @Override
    public void onFetch(SCaltazoPlaylist sCaltazoPlaylist) {
        this.cb.onFetch(sCaltazoPlaylist);
    }
}

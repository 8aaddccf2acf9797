package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;

/**
 * Hands a parsed recommendation playlist to its callback; posted to the main looper.
 */
public class PlaylistDeliveryTask implements Runnable {
    public final CaltazoRecommendByTagFetcher owner;
    public final IFetchCallback<SCaltazoPlaylist> callback;
    public final SCaltazoPlaylist playlist;

    public PlaylistDeliveryTask(CaltazoRecommendByTagFetcher owner, IFetchCallback<SCaltazoPlaylist> callback,
                                SCaltazoPlaylist playlist) {
        this.owner = owner;
        this.callback = callback;
        this.playlist = playlist;
    }

    @Override
    public void run() {
        callback.onFetch(playlist);
    }
}

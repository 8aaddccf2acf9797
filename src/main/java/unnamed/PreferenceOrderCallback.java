package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.caltazo.SCaltazoPlaylist;

import java.util.List;

/**
 * Puts the five sections into the server's preferred order, then hands the whole list on.
 */
public class PreferenceOrderCallback implements IFetchCallback<List<Integer>> {
    public final RecommendedPlaylistList list;
    public final SCaltazoPlaylist[] playlists;
    public final IFetchCallback<List<SCaltazoPlaylist>> callback;

    public PreferenceOrderCallback(RecommendedPlaylistList list, SCaltazoPlaylist[] playlists,
                                   IFetchCallback<List<SCaltazoPlaylist>> callback) {
        this.list = list;
        this.playlists = playlists;
        this.callback = callback;
    }

    @Override
    public void onFetch(List<Integer> preference) {
        RecommendedPlaylistList.addPlaylistsInOrder(list, preference, playlists);
        callback.onFetch(list);
    }
}

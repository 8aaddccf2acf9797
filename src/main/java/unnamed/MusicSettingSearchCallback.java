/*
 * Handles the music setting dialog's search request by running the search in the host's
 * SearchLocalListFragment, signalling its ready listener with 0, and then refreshing the
 * fragment's empty state.
 */
package unnamed;

import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.search.SearchLocalListFragment;

public class MusicSettingSearchCallback implements MusicSettingDialog.Callback {
    public final LocalTrackListener host;

    public MusicSettingSearchCallback(LocalTrackListener listener) {
        this.host = listener;
    }

    @Override
    public void onSearchMusic(String sourcePath) {
        host.fragment.search(sourcePath);
        SearchLocalListFragment.getReadyListener(host.fragment).onChildFragmentReady(0);
        // Runs after the search and the ready signal, so the empty state reflects the new search.
        SearchLocalListFragment.refreshEmptyState(host.fragment);
    }
}

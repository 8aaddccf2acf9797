/*
 * Dialog callback that hands the entered text to the SearchSpotifyFragment reached through the
 * owning TrackClickListener.
 */
package unnamed;

import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.search.SearchSpotifyFragment;

public class SearchMusicCallback implements MusicSettingDialog.Callback {

    public final TrackClickListener owner;

    public SearchMusicCallback(final TrackClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSearchMusic(String input) {
        // These steps run in this order: search the input, tell the ready listener about child
        // index 0, then refresh the empty view.
        owner.fragment.search(input);
        SearchSpotifyFragment.getReadyListener(owner.fragment).onChildFragmentReady(0);
        SearchSpotifyFragment.refreshEmptyView(owner.fragment);
    }

}

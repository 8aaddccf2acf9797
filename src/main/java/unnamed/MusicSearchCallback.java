/*
 * On a search request from the music setting dialog, runs the search on the owner's fragment, then
 * reports child fragment 0 as ready and refreshes the empty state, in that order.
 */
package unnamed;

import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.search.SearchKKBoxFragment;

public class MusicSearchCallback implements MusicSettingDialog.Callback {

    public final SearchItemClickListener owner;

    public MusicSearchCallback(final SearchItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSearchMusic(String keyword) {
        owner.fragment.search(keyword);
        SearchKKBoxFragment.getReadyListener(owner.fragment).onChildFragmentReady(0);
        SearchKKBoxFragment.refreshEmptyState(owner.fragment);
    }

}

package unnamed;

import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.search.SearchYoutubeFragment;

public class SearchYoutubeOptionSearchMusicCallback implements MusicSettingDialog.Callback {
    public final FragmentAdapterListener owner;
    public SearchYoutubeOptionSearchMusicCallback(FragmentAdapterListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSearchMusic(String key) {
        // The search runs first. Child 0 is reported ready next, and the empty state is updated
        // last.
        this.owner.fragment.search(key);
        SearchYoutubeFragment.getReadyListener(this.owner.fragment).onChildFragmentReady(0);
        SearchYoutubeFragment.callUpdateEmptyState(this.owner.fragment);
    }
}

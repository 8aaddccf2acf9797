package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;
import com.dalranix.audioplayer.view.musiclist.ShaitecType;

/**
 * Shows the toolbar title once the cover header has scrolled away and hides it again at the top
 * (the recently played page keeps it shown).
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
    public final MusicPlayListFragment fragment;

    public ScrollListener(MusicPlayListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (MusicPlayListFragment.getShaitecType(fragment) == ShaitecType.LookMore) {
            return;
        }
        boolean show = MusicPlayListFragment.getLayoutManager(fragment).findFirstVisibleItemPosition() > 0;
        for (View view : new View[]{MusicPlayListFragment.getToolbarTitle(fragment), MusicPlayListFragment.getToolbarBg(fragment)}) {
            view.setAlpha(show ? 1.0f : 0.0f);
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}

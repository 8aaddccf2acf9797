package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalranix.audioplayer.view.editblemusiclist.MyMusicCoverListFragment;

/**
 * Shows the toolbar title and background once the cover header has scrolled away, and hides them
 * again at the top.
 */
public class CoverScrollListener extends RecyclerView.OnScrollListener {
    public final MyMusicCoverListFragment fragment;

    public CoverScrollListener(MyMusicCoverListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean show = fragment.layoutManager.findFirstVisibleItemPosition() > 0;
        for (View view : new View[]{fragment.toolbarTitle, fragment.toolbarBg}) {
            view.setAlpha(show ? 1.0f : 0.0f);
        }
    }
}

/*
 * Scroll listener that asks the fragment's folder browser for more results once scrolling settles
 * near the end of the loaded tracks.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalranix.audioplayer.view.search.SearchYoutubeFragment;

public class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    public final LinearLayoutManager layoutManager;
    public final SearchYoutubeFragment fragment;


    public InfiniteScrollListener(SearchYoutubeFragment fragment, LinearLayoutManager layoutManager) {
        super();

        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Checked only once scrolling stops, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            // With 20 tracks, positions 16 and above trigger. With no tracks the bound is -5, so
            // even NO_POSITION (-1) triggers.
            if (lastVisibleItem > (SearchYoutubeFragment.getTracks(fragment).size() - 5))
                SearchYoutubeFragment.getFolderBrowser(fragment).preferMore();
        }
    }
}

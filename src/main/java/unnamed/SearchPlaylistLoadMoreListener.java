package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalranix.audioplayer.view.search.playlistlookmore.SearchPlaylistFragment;

public class SearchPlaylistLoadMoreListener extends RecyclerView.OnScrollListener {
    public final SearchPlaylistFragment fragment;

    public SearchPlaylistLoadMoreListener(SearchPlaylistFragment searchPlaylistFragment) {
        super();
        this.fragment = searchPlaylistFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // State 0 is idle. With 20 folders a fetch starts once the last visible position exceeds
        // 15, i.e. within the last four items.
        if (i == 0 && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() > SearchPlaylistFragment.getFolders(this.fragment).size() - 5) {
            SearchPlaylistFragment.getPlaylistSearch(this.fragment).fetch(SearchPlaylistFragment.getFetchCallback(this.fragment));
        }
    }
}

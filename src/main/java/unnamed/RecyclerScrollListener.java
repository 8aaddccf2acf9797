package unnamed;

import android.support.v7.widget.RecyclerView;

import com.dalranix.audioplayer.view.mymusic.MyYoutubeFragment;

/**
 * Loads the next page of the YouTube playlists when the list is scrolled to its last row.
 */
public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final MyYoutubeFragment fragment;

    public RecyclerScrollListener(MyYoutubeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && fragment.layoutManager.findLastVisibleItemPosition() >= fragment.folders.size() - 1) {
            fragment.loadSelfPlaylist();
        }
    }
}

package unnamed;

import android.support.v7.widget.RecyclerView;

import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserActivity;

/**
 * Asks for the folder's next page when scrolling stops within the last five tracks, unless pages
 * are still being loaded.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final FolderBrowserActivity activity;

    public LoadMoreScrollListener(FolderBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !activity.loading
                && activity.layoutManager.findLastVisibleItemPosition() > activity.tracks.size() - 5) {
            activity.remoteBrowser.preferMore();
        }
    }
}

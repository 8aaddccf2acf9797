/*
 * Loads more items as the user nears the end of a folder browser list. When scrolling comes to
 * rest, it asks the fragment's folder browser for more if nothing is loading and the last visible
 * row is near the end of the track list.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserFragment;

public class FolderBrowserScrollListener extends RecyclerView.OnScrollListener {

    public final FolderBrowserFragment fragment;

    public FolderBrowserScrollListener(FolderBrowserFragment folderBrowserFragment) {
        super();
        this.fragment = folderBrowserFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checking only when the state becomes idle means the check runs once per scroll that
        // comes to rest, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Example: with 20 tracks, size minus 5 is 15. More is asked for once the last visible
            // position is 16 or higher, which is within the last four rows.
            if (!FolderBrowserFragment.isLoading(fragment) && FolderBrowserFragment.getLayoutManager(fragment).findLastVisibleItemPosition() > FolderBrowserFragment.getTracks(fragment).size() - 5) {
                FolderBrowserFragment.getFolderBrowser(fragment).preferMore();
            }
        }
    }
}

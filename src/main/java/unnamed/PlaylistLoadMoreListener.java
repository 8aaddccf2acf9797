/*
 * Requests the next page of playlist results once scrolling stops near the end of the list.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalranix.audioplayer.view.search.playlistlookmore.SearchPlaylistActivity;

public class PlaylistLoadMoreListener extends RecyclerView.OnScrollListener {
  public final SearchPlaylistActivity activity;

  public PlaylistLoadMoreListener(SearchPlaylistActivity activity) {

    this.activity = activity;
  }

  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // The check runs only when scrolling settles, not on every scroll step, and it can fire again
    // on each later idle state.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // A layout manager that is not a LinearLayoutManager throws ClassCastException here.
      LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      // Triggers when the last visible position is within the final four items. For example, with
      // 20 folders, positions 16 to 19 trigger a fetch.
      if (layoutManager.findLastVisibleItemPosition() > activity.folders.size() - 5) {
        activity.playlistSearch.fetch(activity.fetchCallback);
      }
    }
  }
}

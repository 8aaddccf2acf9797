package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalranix.audioplayer.view.search.trackslookmore.SearchTrackActivity;

/**
 * Asks for the next page when scrolling stops within the last five tracks.
 */
public class ActivityTrackScrollListener extends RecyclerView.OnScrollListener {
    public final SearchTrackActivity activity;
    public final LinearLayoutManager layoutManager;

    public ActivityTrackScrollListener(SearchTrackActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && layoutManager.findLastVisibleItemPosition() > SearchTrackActivity.getTracks(activity).size() - 5) {
            SearchTrackActivity.getTrackSearch(activity).preferMore();
        }
    }
}

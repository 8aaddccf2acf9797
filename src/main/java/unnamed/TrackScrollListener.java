/*
 * Asks the fragment's track search for more results when scrolling stops near the end of the
 * loaded tracks.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalranix.audioplayer.view.search.trackslookmore.SearchTrackFragment;

public class TrackScrollListener extends RecyclerView.OnScrollListener
{
    public final SearchTrackFragment fragment;

    public final LinearLayoutManager layoutManager;

    public TrackScrollListener(SearchTrackFragment fragment, LinearLayoutManager layoutManager)
    {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
        {
            final int lastVisibleItemPosition = this.layoutManager.findLastVisibleItemPosition();
            // Triggers within the last four items: with 20 tracks the threshold is 15, so
            // positions 16 to 19 load more. With no tracks, NO_POSITION (-1) still exceeds -5, so
            // more are requested.
            if (lastVisibleItemPosition > SearchTrackFragment.getTracks(this.fragment).size() - 5)
            {
                SearchTrackFragment.getTrackSearch(this.fragment).preferMore();
            }
        }
    }
}

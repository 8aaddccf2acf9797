/*
 * Forwards every touch on the view to SAutoScroll.onTouch and returns false, so the event is not
 * consumed and the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.view.search.trackslookmore.SearchTrackActivity;

public class SearchTrackTouchListener implements View.OnTouchListener {
	public final SearchTrackActivity activity;
	public SearchTrackTouchListener(SearchTrackActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		SAutoScroll.onTouch();
		return false;
	}
}

package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.view.search.trackslookmore.SearchTrackFragment;

public class SearchTrackFragmentAutoScrollTouchListener implements View.OnTouchListener {
      public final SearchTrackFragment fragment;

      public SearchTrackFragmentAutoScrollTouchListener(SearchTrackFragment fragment) {
         this.fragment = fragment;
      }

      @Override
      public boolean onTouch(View view, MotionEvent event) {
         SAutoScroll.onTouch();
         return false;
      }
}

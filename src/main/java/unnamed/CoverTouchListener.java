package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.view.editblemusiclist.MyMusicCoverListFragment;

/**
 * A touch on the screen holds off the auto-scroll to the playing track; the touch goes on to the
 * views below.
 */
public class CoverTouchListener implements View.OnTouchListener {
    public final MyMusicCoverListFragment fragment;

    public CoverTouchListener(MyMusicCoverListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        SAutoScroll.onTouch();
        return false;
    }
}

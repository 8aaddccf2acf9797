package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserFragment;

/**
 * A touch on the screen holds off the auto-scroll to the playing track; the touch goes on to the
 * views below.
 */
public class BlockTouchListener implements View.OnTouchListener {
    public final FolderBrowserFragment fragment;

    public BlockTouchListener(FolderBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        SAutoScroll.onTouch();
        return false;
    }
}

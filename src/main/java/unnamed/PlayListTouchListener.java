/*
 * Touch listener for the play list fragment that reports every touch to SAutoScroll.onTouch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.view.musiclist.MusicPlayListFragment;

public class PlayListTouchListener implements View.OnTouchListener {
    public final MusicPlayListFragment fragment;

    public PlayListTouchListener(MusicPlayListFragment musicPlayListFragment) {
        this.fragment = musicPlayListFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        SAutoScroll.onTouch();
        // Returning false leaves the event unconsumed, so the view's own scrolling and click
        // handling still run.
        return false;
    }
}

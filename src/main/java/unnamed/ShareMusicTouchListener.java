/*
 * Touch listener on the share music screen that notifies SAutoScroll of each touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;
import com.dalranix.audioplayer.view.sharemusic.SShareMusicActivity;

public class ShareMusicTouchListener implements View.OnTouchListener {
    public final SShareMusicActivity activity;

    public ShareMusicTouchListener(SShareMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        SAutoScroll.onTouch();
        // Returning false leaves the event unconsumed, so the view still handles its own scrolling
        // and clicks.
        return false;
    }
}

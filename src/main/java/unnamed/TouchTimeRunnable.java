package unnamed;

import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;

/**
 * Ends the touch window that SAutoScroll.runTouchTime opened: a track change may scroll again.
 */
public class TouchTimeRunnable implements Runnable {
    @Override
    public void run() {
        SAutoScroll.setOnTouch(false);
    }
}

/*
 * Animation listener that calls c() on the held bar when the animation ends; start and repeat
 * events are ignored.
 */
package unnamed;

import android.support.design.widget.BaseTransientBottomBar;
import android.view.animation.Animation;

public class SnackbarAnimationListener implements Animation.AnimationListener {
    public final BaseTransientBottomBar snackbar;

    public SnackbarAnimationListener(BaseTransientBottomBar bar) {
        this.snackbar = bar;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only the end event triggers the call, so c() runs once per finished animation rather
        // than on each repeat.
        this.snackbar.c();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

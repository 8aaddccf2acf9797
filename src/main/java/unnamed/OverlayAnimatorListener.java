/*
 * Resets the layout's y to null and its l to false when the animation ends and also when it is
 * cancelled, so both outcomes leave the layout in the same state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.ActionBarOverlayLayout;

public class OverlayAnimatorListener extends AnimatorListenerAdapter {
    public final ActionBarOverlayLayout layout;

    public OverlayAnimatorListener(ActionBarOverlayLayout overlayLayout) {
        super();
        this.layout = overlayLayout;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.layout.y = null;
        this.layout.l = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.layout.y = null;
        this.layout.l = false;
    }
}

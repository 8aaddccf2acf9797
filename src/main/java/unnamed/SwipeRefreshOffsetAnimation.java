/*
 * Animation that moves the swipe-refresh target from layout.mFrom toward a computed top while
 * shrinking the arrow scale from 1 to 0 over the run.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SwipeRefreshOffsetAnimation extends Animation {
    public final SwipeRefreshLayout layout;

    public SwipeRefreshOffsetAnimation(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        int targetTop;
        // When layout.I is false, the target is layout.z reduced by the absolute original top
        // offset.
        if (!this.layout.I) {
            targetTop = layout.z - Math.abs(layout.mOriginalOffsetTop);
        } else {
            targetTop = layout.z;
        }

        // Linear step toward the target. With mFrom 0, target 100 and interpolatedTime 0.25 the
        // offset is 25, and subtracting the current top turns it into a relative move.
        int offset = layout.mFrom + (int) ((float) (targetTop - layout.mFrom) * interpolatedTime);
        int currentTop = layout.w.getTop();
        offset -= currentTop;
        layout.setTargetOffsetTopAndBottom(offset);
        layout.A.setArrowScale(1.0F - interpolatedTime);
    }
}

/*
 * Animator update listener that copies each animated value into the collapsing toolbar's scrim
 * alpha.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.CollapsingToolbarLayout;

public class CollapsingScrimListener implements ValueAnimator.AnimatorUpdateListener {
    public final CollapsingToolbarLayout toolbarLayout;

    public CollapsingScrimListener(CollapsingToolbarLayout toolbarLayout) {
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast unboxes an Integer, so the animator must produce int values (as
        // ValueAnimator.ofInt does); a Float value would throw ClassCastException.
        toolbarLayout.setScrimAlpha((int) animation.getAnimatedValue());
    }


}

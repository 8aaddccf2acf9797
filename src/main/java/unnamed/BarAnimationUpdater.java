/*
 * Moves this.bar.e on each animation frame by the animator's integer value.
 * BaseTransientBottomBar.a() decides whether that is a relative offset or an absolute
 * translationY.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.v4.view.ViewCompat;

public class BarAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final BaseTransientBottomBar bar;
    /**
     * Last applied value, needed because offsetTopAndBottom moves relative to the current
     * position.
     */
    public int lastOffset = 0;

    public BarAnimationUpdater(BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        if (BaseTransientBottomBar.a()) {
            // Example: values 0, 30 and 50 move by 0, 30 and then 20.
            ViewCompat.offsetTopAndBottom(this.bar.e, intValue - this.lastOffset);
        } else {
            this.bar.e.setTranslationY(intValue);
        }
        this.lastOffset = intValue;
    }
}

/*
 * On every animation frame, passes the animator's current value, unboxed from Float, to a member
 * of the wrapped text input layout; the animator must produce float values or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.TextInputLayout;

public class TextInputAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextInputLayout layout;

    public TextInputAnimationListener(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.layout.J.e(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}

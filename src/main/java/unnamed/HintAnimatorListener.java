/*
 * Animator listener that makes the TextInputLayout's l view visible as soon as an animation
 * starts; all other callbacks keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.TextInputLayout;
import android.view.View;

public class HintAnimatorListener extends AnimatorListenerAdapter {
    public final TextInputLayout layout;

    public HintAnimatorListener(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        layout.l.setVisibility(View.VISIBLE);
    }

}

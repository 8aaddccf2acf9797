/*
 * Adapts framework Animator callbacks to a ViewPropertyAnimatorListener. Start, end and cancel are
 * each forwarded with the stored view instead of the Animator. Repeat is not overridden, so the
 * adapter's empty default handles it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.view.View;

public class ViewPropertyAnimatorListenerAdapter2 extends AnimatorListenerAdapter {
    public final ViewPropertyAnimatorCompat animator;
    public final ViewPropertyAnimatorListener listener;
    public final View view;

    public ViewPropertyAnimatorListenerAdapter2(ViewPropertyAnimatorCompat animator, ViewPropertyAnimatorListener listener, View view) {
        this.animator = animator;
        this.listener = listener;
        this.view = view;
    }

    /**
     * The framework also reports end after a cancel, so the listener sees onAnimationCancel and
     * then onAnimationEnd.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        this.listener.onAnimationCancel(this.view);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.listener.onAnimationEnd(this.view);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.listener.onAnimationStart(this.view);
    }
}

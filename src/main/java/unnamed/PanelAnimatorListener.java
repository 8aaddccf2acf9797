/*
 * Animation listener for the delegate. At the start it makes z visible, sends an accessibility
 * event and asks z's parent to re-apply insets. At the end it sets z's alpha to 1, clears the
 * listener on C and drops the reference to C.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.app.AppCompatDelegateImplV9;
import android.view.View;

public class PanelAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
    public final AppCompatDelegateImplV9 delegate;

    public PanelAnimatorListener(AppCompatDelegateImplV9 delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(View view) {
        this.delegate.z.setAlpha(1.0f);
        this.delegate.C.setListener(null);
        this.delegate.C = null;
    }

    @Override
    public void onAnimationStart(View view) {
        this.delegate.z.setVisibility(View.VISIBLE);
        this.delegate.z.sendAccessibilityEvent(32);
        // Insets are requested only when the parent is a View, because getParent can return a
        // ViewParent that is not a View.
        if (this.delegate.z.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View) this.delegate.z.getParent());
        }
    }
}

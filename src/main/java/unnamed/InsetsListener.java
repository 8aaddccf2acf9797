/*
 * Window-insets listener that lets the AppCompat delegate adjust the top system inset through
 * updateStatusGuard, then applies the result to the view with ViewCompat.
 */
package unnamed;

import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.support.v7.app.AppCompatDelegateImplV9;
import android.view.View;

public class InsetsListener implements OnApplyWindowInsetsListener {
    public final AppCompatDelegateImplV9 delegate;

    public InsetsListener(AppCompatDelegateImplV9 delegate) {
        this.delegate = delegate;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        final int top = insets.getSystemWindowInsetTop();
        final int newTop = delegate.updateStatusGuard(top);
        // New insets are built only when the delegate changes the top value. Left, right and
        // bottom are copied over, and otherwise the original insets object passes through
        // unchanged.
        if (top != newTop) {
            insets = insets.replaceSystemWindowInsets(
                    insets.getSystemWindowInsetLeft(),
                    newTop,
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()
            );
        }
        // Now apply the insets on our view
        return ViewCompat.onApplyWindowInsets(v, insets);
    }
}

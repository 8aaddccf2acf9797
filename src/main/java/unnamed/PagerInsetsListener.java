/*
 * Applies window insets for a pager so that every child page receives the full insets rather than
 * whatever an earlier sibling left over. The pager applies the insets to itself first. Each child
 * then gets those same insets, and the smallest value left on each side is returned.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;

public class PagerInsetsListener implements OnApplyWindowInsetsListener {

    public final ViewPager pager;
    /**
     * Reused on every call, so no Rect is allocated per inset pass.
     */
    public final Rect insets;

    public PagerInsetsListener(ViewPager pager){
        this.pager = pager;
        insets = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
        final WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(v, originalInsets);
        if (applied.isConsumed()) {
            // If the view consumed all insets, return now
            return applied;
        }

        // Starts from the pager's own remaining insets, so with no children these come back
        // unchanged.
        final Rect res = insets;
        res.left = applied.getSystemWindowInsetLeft();
        res.top = applied.getSystemWindowInsetTop();
        res.right = applied.getSystemWindowInsetRight();
        res.bottom = applied.getSystemWindowInsetBottom();

        // Example: with a top inset of 50, if one child consumes it and returns 0 while another
        // returns 50, the result's top is 0.
        final int count = pager.getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child gets the pager's result, not the previous child's output, so one child
            // consuming insets does not hide them from the next.
            final WindowInsetsCompat childInsets =
                    ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), applied);
            // Now keep the minimum of all the child's insets
            res.left = Math.min(childInsets.getSystemWindowInsetLeft(), res.left);
            res.top = Math.min(childInsets.getSystemWindowInsetTop(), res.top);
            res.right = Math.min(childInsets.getSystemWindowInsetRight(), res.right);
            res.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), res.bottom);
        }

        // Now return a new insets instance with the adjusted insets
        return applied.replaceSystemWindowInsets(res.left, res.top, res.right, res.bottom);
    }
}

/*
 * Before each draw, marks the blur view dirty if it is not already, and returns true so drawing
 * continues.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final BlurViewImpl target;

    public LayoutPreDrawListener(BlurViewImpl target) {
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {

        if (!target.isDirty)
            target.markDirty();

        return true;
    }
}

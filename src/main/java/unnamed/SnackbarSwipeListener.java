/*
 * Connects a swipe-to-dismiss behavior to a transient bottom bar. A finished swipe hides the view
 * and calls the bar's b with 0, while drag states pause or resume the bar's j entry in
 * ResultDispatcher.
 */
package unnamed;

import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.SwipeDismissBehavior;
import android.view.View;

public class SnackbarSwipeListener implements SwipeDismissBehavior.OnDismissListener {

    public final BaseTransientBottomBar bar;

    public SnackbarSwipeListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onDismiss(View view) {
        view.setVisibility(View.GONE);
        bar.b(0);
    }

    @Override
    public void onDragStateChanged(int state) {
        // Dragging and settling both pause the j entry, and a return to idle resumes it. Any other
        // state changes nothing.
        switch (state) {
            case SwipeDismissBehavior.STATE_DRAGGING:
            case SwipeDismissBehavior.STATE_SETTLING:
                ResultDispatcher.getInstance().pause(bar.j);
                break;
            case SwipeDismissBehavior.STATE_IDLE:
                ResultDispatcher.getInstance().resume(bar.j);
                break;
        }
    }
}

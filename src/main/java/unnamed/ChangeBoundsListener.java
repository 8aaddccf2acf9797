/*
 * Animator listener that only stores a ChangeBounds and one of its ViewBounds; it overrides no
 * callbacks, so every animator event does nothing here.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.support.transition.ChangeBounds;

public class ChangeBoundsListener extends AnimatorListenerAdapter {

    public final ChangeBounds changeBounds;
    public final ChangeBounds.ViewBounds viewBoundsState;

    /**
     * Starts as the same object as viewBoundsState, but unlike that field it is not final.
     */
    public ChangeBounds.ViewBounds mViewBounds;

    public ChangeBoundsListener(ChangeBounds changeBounds, ChangeBounds.ViewBounds viewBoundsState) {
        this.changeBounds = changeBounds;
        this.viewBoundsState = viewBoundsState;
        mViewBounds = viewBoundsState;
    }


}

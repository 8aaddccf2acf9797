/*
 * When an animation ends, removes a bitmap drawable from the scene root's overlay and then sets
 * the view's alpha to a stored end value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.support.transition.ChangeBounds;
import android.view.View;
import android.view.ViewGroup;

public class ChangeBoundsEndListener extends AnimatorListenerAdapter {
    /**
     * All five values are fixed at construction, so one listener instance serves exactly one
     * animation of one view.
     */
    public final ChangeBounds transition;
    public final ViewGroup sceneRoot;
    public final BitmapDrawable overlay;
    public final View view;
    public final float endAlpha;

    public ChangeBoundsEndListener(ChangeBounds transition, ViewGroup sceneRoot, BitmapDrawable overlay, View view, float endAlpha) {
        this.transition = transition;
        this.sceneRoot = sceneRoot;
        this.overlay = overlay;
        this.view = view;
        this.endAlpha = endAlpha;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        AnimationHelper.getOverlay(sceneRoot).remove(overlay);

        AnimationHelper.setAlpha(view, endAlpha);
    }
}

/*
 * API 21 helpers for view elevation. One sets a bounds-based outline. One loads a state list
 * animator named in a view's styled attributes. One builds a state list animator that animates
 * elevation between zero and a given value by enabled, collapsible and collapsed state.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.RequiresApi;
import android.support.design.R;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

@RequiresApi(21)
public class ViewElevationHelper {
    /**
     * Holds the single stateListAnimator attribute, so index 0 of the TypedArray below refers to
     * it.
     */
    public static final int[] stateListAnimatorAttrs;

    public static void applyBoundsOutline(View view) {
        view.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void loadStateListAnimator(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = view.getContext();
        TypedArray sa = context.obtainStyledAttributes(attrs, stateListAnimatorAttrs, defStyleAttr, defStyleRes);

        try {
            // Without this check, a view whose style lacks the attribute would lose its current
            // animator; now it keeps it.
            if (sa.hasValue(0)) {
                StateListAnimator sla = AnimatorInflater.loadStateListAnimator(context, sa.getResourceId(0, 0));
                view.setStateListAnimator(sla);
            }
        } finally {
            // Recycling in finally returns the TypedArray even when inflating the animator throws.
            sa.recycle();
        }

    }

    public static void applyElevation(View view, float elevation) {
        int duration = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // The first matching state set wins. Enabled, collapsible and not collapsed (the minus
        // sign requires the state to be absent) animate the elevation to 0.
        stateListAnimator.addState(new int[]{android.R.attr.enabled, R.attr.state_collapsible, -R.attr.state_collapsed}, ObjectAnimator.ofFloat(view, "elevation", 0.0F).setDuration((long) duration));
        // Any other enabled state animates to the given elevation over the same
        // app_bar_elevation_anim_duration.
        stateListAnimator.addState(new int[]{android.R.attr.enabled}, ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration((long) duration));
        // The empty set matches everything left, such as a disabled view, and drops the elevation
        // to 0 immediately; it must stay last, or it would shadow the other states.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", 0.0F).setDuration(0L));
        view.setStateListAnimator(stateListAnimator);
    }

    static {
        stateListAnimatorAttrs = new int[]{android.R.attr.stateListAnimator};
    }
}

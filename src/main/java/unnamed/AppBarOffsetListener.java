/*
 * Animator update listener that passes each animated integer value to the behavior's a method,
 * together with the coordinator and app bar it was built with.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;

public class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final AppBarLayout.Behavior behavior;

    public final CoordinatorLayout coordinatorLayout;

    public final AppBarLayout appBarLayout;

    public AppBarOffsetListener(AppBarLayout.Behavior behavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator produces Integer values; an animator producing floats
        // would throw ClassCastException here.
        behavior.a(
                coordinatorLayout,
                appBarLayout,
                (int) animation.getAnimatedValue());
    }
}

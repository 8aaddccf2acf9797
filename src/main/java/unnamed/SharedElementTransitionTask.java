/*
 * Deferred step of a fragment shared-element transition. First it takes the shared view out of the
 * main transition's targets and appends the helper's entering views to sharedElementViews. Then it
 * retargets the overlay transition from the stored shared views to just the shared view. Each half
 * is skipped when its transition or list is null.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransitionImpl;
import android.view.View;

import java.util.ArrayList;

public final class SharedElementTransitionTask implements Runnable {
    public final Object transition;
    public final FragmentTransitionImpl transitionImpl;
    public final View sharedView;
    public final Fragment fragment;
    public final ArrayList enteringViews;
    public final ArrayList sharedElementViews;
    public final ArrayList sharedViews;
    public final Object overlayTransition;

    public SharedElementTransitionTask(Object transition, FragmentTransitionImpl transitionImpl, View sharedView, Fragment fragment, ArrayList enteringViews, ArrayList sharedElementViews, ArrayList sharedViews, Object overlayTransition) {
        this.transition = transition;
        this.transitionImpl = transitionImpl;
        this.sharedView = sharedView;
        this.fragment = fragment;
        this.enteringViews = enteringViews;
        this.sharedElementViews = sharedElementViews;
        this.sharedViews = sharedViews;
        this.overlayTransition = overlayTransition;
    }

    @Override
    public void run() {
        if (this.transition != null) {
            this.transitionImpl.removeTarget(this.transition, this.sharedView);
            // The helper works on the transition after the shared view has been removed from its
            // targets.
            ArrayList views = FragmentTransitionHelper.configureEnteringExitingViews(this.transitionImpl, this.transition, this.fragment, this.enteringViews, this.sharedView);
            this.sharedElementViews.addAll(views);
        }

        if (this.sharedViews != null) {
            if (this.overlayTransition != null) {
                ArrayList<View> targets = new ArrayList<>();
                targets.add(this.sharedView);
                // replaceTargets reads the old list contents, so it must run before the list is
                // cleared below.
                this.transitionImpl.replaceTargets(this.overlayTransition, this.sharedViews, targets);
            }

            // Afterwards the list holds only the shared view, matching the overlay's new targets;
            // this runs even when overlayTransition is null.
            this.sharedViews.clear();
            this.sharedViews.add(this.sharedView);
        }

    }
}

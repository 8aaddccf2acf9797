/*
 * Tracks animators for a transition. On start it adds the animator to the collection obtained from
 * the transition. On end it removes the animator from that collection and from the
 * running-animators map.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.transition.Transition;
import android.support.v4.util.ArrayMap;

public class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final Transition transition;
    public final ArrayMap runningAnimators;

    public TransitionAnimatorListener(Transition transition, ArrayMap runningAnimators) {
        this.transition = transition;
        this.runningAnimators = runningAnimators;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The animator itself is the map key; if it is absent, remove leaves the map unchanged.
        runningAnimators.remove(animator);
        Transition.a(transition).remove(animator);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Transition.a(transition).add(animator);
    }
}

/*
 * Picks one animator for a view's drawable state. addState registers (state spec, animator) pairs
 * in order. updateState takes the first pair whose spec matches, cancels the running animator and
 * starts the new one. currentState and runningAnimator are shared across these calls.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.util.StateSet;

import java.util.ArrayList;

public final class StateListAnimatorHelper
{
    public final ArrayList<StateEntry> states = new ArrayList<>();
    public StateEntry currentState = null;
    public ValueAnimator runningAnimator = null;

    /**
     * A single listener, built with this helper, is added to every animator registered through
     * addState.
     */
    public final Animator.AnimatorListener animatorListener =
            new StateAnimatorListener(this);

    /**
     * Order matters because updateState stops at the first match. An empty spec matches any state,
     * so it must be added after more specific specs.
     */
    public void addState(@NonNull int[] stateSpec, @NonNull ValueAnimator animator)
    {
        StateEntry entry = new StateEntry(stateSpec, animator);
        animator.addListener(animatorListener);
        states.add(entry);
    }

    public void endRunningAnimator()
    {
        if(runningAnimator != null)
        {
            runningAnimator.end();
            runningAnimator = null;
        }
    }

    public void updateState(int[] drawableState)
    {
        StateEntry entry = null;

        for(int i = 0, e = states.size(); i < e; i++)
        {
            StateEntry candidate = states.get(i);
            if(StateSet.stateSetMatches(candidate.stateSpec, drawableState))
            {
                entry = candidate;
                break;
            }
        }

        // The same entry as before, including no match on two calls in a row, leaves the running
        // animation untouched.
        if (entry == currentState)
        {
            return;
        }

        if (currentState != null)
        {
            // The old animator is cancelled, not ended, before switching; endRunningAnimator is
            // the separate path that jumps it to its end.
            cancelAnimation();
        }

        // When nothing matches, currentState becomes null and no animator runs.
        currentState = entry;

        if (entry != null)
        {
            startAnimation(entry);
        }
    }

    public final void startAnimation(@NonNull StateEntry entry)
    {
        runningAnimator = entry.animator;
        runningAnimator.start();
    }

    public final void cancelAnimation()
    {
        if(runningAnimator != null)
        {
            runningAnimator.cancel();
            runningAnimator = null;
        }
    }

    /**
     * Pairs one state spec with its animator; both are fixed at construction.
     */
    static class StateEntry
    {
        public final @NonNull int[] stateSpec;
        public final @NonNull ValueAnimator  animator;

        public StateEntry(@NonNull int[] stateSpec, @NonNull ValueAnimator animator)
        {
            this.stateSpec = stateSpec;
            this.animator  = animator;
        }
    }
}

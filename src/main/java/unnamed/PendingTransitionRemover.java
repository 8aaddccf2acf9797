/*
 * Listener that keeps a map of running transitions current: when a transition ends it is taken out
 * of the list stored under its key.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.transition.Transition;
import android.support.transition.TransitionListenerAdapter;
import android.support.transition.TransitionManager;
import android.support.v4.util.ArrayMap;

import java.util.ArrayList;

/**
 * Removes a finished transition from the running transitions list of its key.
 */
public class PendingTransitionRemover extends TransitionListenerAdapter {
    public final TransitionManager.a transitionKey;
    public final ArrayMap runningTransitions;

    public PendingTransitionRemover(TransitionManager.a key, ArrayMap map) {
        transitionKey = key;
        runningTransitions = map;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        // The list is looked up at end time, so the map must still hold one under transitionKey.b.
        ArrayList currentTransitions = (ArrayList) runningTransitions.get(transitionKey.b);
        currentTransitions.remove(transition);
    }
}

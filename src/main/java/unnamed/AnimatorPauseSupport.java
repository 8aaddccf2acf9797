/*
 * Forwards pause-listener registration, pausing and resuming straight to the Animator's own
 * methods, which exist from API 19 as the annotation requires. It keeps no state, so one instance
 * can serve any number of animators.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

@RequiresApi(19)
public class AnimatorPauseSupport implements AnimatorPauseOperations {
    @Override
    public void addPauseListener(@NonNull Animator animator, @NonNull AnimatorListenerAdapter animatorListenerAdapter) {
        animator.addPauseListener(animatorListenerAdapter);
    }

    @Override
    public void pause(@NonNull Animator animator) {
        animator.pause();
    }

    @Override
    public void resume(@NonNull Animator animator) {
        animator.resume();
    }
}

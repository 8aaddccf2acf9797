/*
 * Creates translation animators for transitions and keeps an interrupted animation's position so
 * the next one can continue from it. createPositionAnimator places the view at its start
 * translation and returns an animator toward the end translation, attaching
 * PositionAnimatorListener for end, cancel, pause and resume. The two share the
 * transition_position tag on the transition view: a cancel writes the reached position there, the
 * next createPositionAnimator reads it to override the given start translation, and the listener's
 * constructor clears it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.support.transition.R;
import android.support.transition.TransitionValues;
import android.view.View;

/**
 * Builds animators that move a view by its translation during a transition.
 */
public class TransitionPositionHelper {

    public static Animator createPositionAnimator(
            final View movingView, TransitionValues values,
            int startX, int startY, float startTranslationX, float startTranslationY,
            float endTranslationX, float endTranslationY, TimeInterpolator interpolator) {
        // The view's translation before this call; the listener restores it when the animation
        // ends or is paused.
        float terminalX = movingView.getTranslationX();
        float terminalY = movingView.getTranslationY();
        int[] startPosition = (int[]) values.view.getTag(R.id.transition_position);
        // A tag left by a cancelled run overrides the start translation; for example tag x 150,
        // startX 100 and terminalX 0 give startTranslationX 50.
        if (startPosition != null) {
            startTranslationX = startPosition[0] - startX + terminalX;
            startTranslationY = startPosition[1] - startY + terminalY;
        }

        // Initialize the view to the starting position
        int startingPosX = startX + Math.round(startTranslationX - terminalX);
        // Absolute start position, which the listener uses to turn translations back into
        // positions; with the numbers above startingPosX is 100 + 50 = 150.
        int startingPosY = startY + Math.round(startTranslationY - terminalY);
        movingView.setTranslationX(startTranslationX);
        movingView.setTranslationY(startTranslationY);

        // No movement means no animator: the caller gets null, and the view stays at the start
        // translation, which equals the end.
        if (startTranslationX == endTranslationX && startTranslationY == endTranslationY) {
            return null;
        }

        ObjectAnimator animator = ObjectAnimator
                .ofPropertyValuesHolder(movingView,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                                startTranslationX, endTranslationX),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                                startTranslationY, endTranslationY));
        PositionAnimatorListener listener = new PositionAnimatorListener(movingView,
                values.view, startingPosX, startingPosY, terminalX, terminalY);

        // Registered for start, end and cancel here, and through AnimatorUtils for pause and
        // resume as well.
        animator.addListener(listener);
        AnimatorUtils.addPauseListener(animator, listener);
        animator.setInterpolator(interpolator);

        return animator;
    }

    /**
     * Keeps the view's translation consistent when the animation ends, pauses, resumes or is
     * cancelled, and records the reached position on cancel.
     */
    private static class PositionAnimatorListener extends AnimatorListenerAdapter {

        public final View movingView;
        public final View transitionView;
        public final float endTranslationX;
        public final float endTranslationY;
        public final int startOffsetX;
        public final int startOffsetY;
        public int[] tagPosition;
        public float pausedTranslationX;
        public float pausedTranslationY;

        public PositionAnimatorListener(View movingView, View transitionView,
                                 int startX, int startY, float endX, float endY) {
            this.movingView = movingView;
            this.transitionView = transitionView;
            // The translation here is already the start translation, so offset plus current
            // translation gives the absolute position; in the example 150 - 50 = 100.
            this.startOffsetX = startX - Math.round(this.movingView.getTranslationX());
            this.startOffsetY = startY - Math.round(this.movingView.getTranslationY());
            this.endTranslationX = endX;
            this.endTranslationY = endY;
            // Clearing the tag consumes the saved position so a later transition does not reuse
            // it; the array itself is kept for the next cancel.
            tagPosition = (int[]) this.transitionView.getTag(R.id.transition_position);
            if (tagPosition != null) {
                this.transitionView.setTag(R.id.transition_position, null);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            if (tagPosition == null) {
                tagPosition = new int[2];
            }
            // Absolute position reached, for example offset 100 with translation 20 stores 120,
            // which the next createPositionAnimator reads.
            tagPosition[0] = Math.round(startOffsetX + movingView.getTranslationX());
            tagPosition[1] = Math.round(startOffsetY + movingView.getTranslationY());
            transitionView.setTag(R.id.transition_position, tagPosition);
        }

        @Override
        public void onAnimationPause(Animator animation) {
            // While paused the view shows its pre-transition translation; the values reached so
            // far are put back on resume.
            pausedTranslationX = movingView.getTranslationX();
            pausedTranslationY = movingView.getTranslationY();
            movingView.setTranslationX(endTranslationX);
            movingView.setTranslationY(endTranslationY);
        }

        @Override
        public void onAnimationResume(Animator animation) {
            movingView.setTranslationX(pausedTranslationX);
            movingView.setTranslationY(pausedTranslationY);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // These fields hold the translation the view had before createPositionAnimator, not
            // the animation's target, so the view returns to it.
            movingView.setTranslationX(endTranslationX);
            movingView.setTranslationY(endTranslationY);
        }
    }

}

/*
 * Runs a panel's show or hide animation. At the start it animates the content's visibility toward
 * shown or hidden. At the end it resets the panel state to 0 and runs the optional end callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ViewAnimatorListener extends AnimatorListenerAdapter {
        public final AnimatedPanel panel;
        public final boolean show;
        public final AnimatedPanel.AnimationEndCallback endCallback;

        public ViewAnimatorListener(AnimatedPanel panel, boolean show, AnimatedPanel.AnimationEndCallback endCallback) {
            this.panel = panel;
            this.show = show;
            this.endCallback = endCallback;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            panel.state = 0;
            // With no end callback, only the state is reset.
            if (endCallback != null) {
                endCallback.onEnd();
            }

        }

        @Override
        public void onAnimationStart(Animator animator) {
            panel.content.animateVisibility(0, show);
        }
    }

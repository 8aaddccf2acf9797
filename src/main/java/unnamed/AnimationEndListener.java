/*
 * Wraps an animation listener and hands end-of-animation work to an AnimationEndRunnable, which
 * receives this object and so its owner, container and fragment.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class AnimationEndListener extends ProcessTarget.AnimationListenerWrapper {

    public final ViewGroup container;
    public final Fragment fragment;
    public final ProcessTarget owner;

    public AnimationEndListener(ProcessTarget owner, Animation.AnimationListener listener, ViewGroup viewgroup, Fragment fragment) {
        super(listener, null);
        this.owner = owner;
        container = viewgroup;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        // Posting defers the runnable to the container's message queue instead of running it
        // inside the animation callback.
        container.post(new AnimationEndRunnable(this));
    }
}

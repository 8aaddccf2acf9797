/*
 * Lets a compat animation callback be registered as a platform Animatable2 callback by passing
 * start and end events, with their drawable, straight to it.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.Animatable2Compat;

public class AnimationCallbackWrapper extends Animatable2.AnimationCallback {
    public final Animatable2Compat.AnimationCallback callback;

    public AnimationCallbackWrapper(final Animatable2Compat.AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(final Drawable drawable) {
        callback.onAnimationEnd(drawable);
    }

    @Override
    public void onAnimationStart(final Drawable drawable) {
        callback.onAnimationStart(drawable);
    }
}

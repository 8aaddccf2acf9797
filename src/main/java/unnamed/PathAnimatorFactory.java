/*
 * Creates an ObjectAnimator that wraps the PointF property and path in a PathAnimationProperty and
 * animates that float property from 0.0 to 1.0 on the target.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.support.annotation.RequiresApi;
import android.util.Property;

@RequiresApi(14)
public class PathAnimatorFactory implements AnimatorFactory {
    public PathAnimatorFactory() {
    }

    @Override
    public <T> ObjectAnimator createAnimator(T target, Property<T, PointF> property, Path path) {
        return ObjectAnimator.ofFloat(target, new PathAnimationProperty(property, path), new float[]{0.0F, 1.0F});
    }
}

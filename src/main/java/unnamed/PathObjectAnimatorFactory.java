/*
 * Builds an ObjectAnimator that moves a PointF property along a Path, using the API 21 ofObject
 * overload. The null converter means the property's type must be PointF itself.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.support.annotation.RequiresApi;
import android.util.Property;

@RequiresApi(21)
public class PathObjectAnimatorFactory implements AnimatorFactory {

    @Override
    public <T> ObjectAnimator createAnimator(T object, Property<T, PointF> property,
            Path path) {
        return ObjectAnimator.ofObject(object, property, null, path);
    }
}

/*
 * Builds a holder that animates a float from 0 to 1 through PathAnimationProperty, which wraps the
 * point property and the path.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.support.annotation.RequiresApi;
import android.util.Property;

@RequiresApi(14)
public class PathPropertyValuesFactory implements PropertyValuesFactory {
    @Override
    public PropertyValuesHolder createPropertyValuesHolder(final Property<?, PointF> property, final Path path) {
        return PropertyValuesHolder.ofFloat(new PathAnimationProperty(property, path), 0.0f, 1.0f);
    }
}

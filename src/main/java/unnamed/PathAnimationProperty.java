/*
 * Float animation property that maps a fraction along a Path to a point and writes that point into
 * a wrapped PointF property; get returns the last fraction that was set.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

public class PathAnimationProperty<T> extends Property<T, Float> {
    public final Property<T, PointF> target;
    public final float pathLength;
    public final float[] position = new float[2];
    public final PathMeasure pathMeasure;
    public final PointF tempPoint;
    public float progress;

    public PathAnimationProperty(Property<T, PointF> property, Path path) {
        super(Float.class, property.getName());
        this.tempPoint = new PointF();
        this.target = property;
        this.pathMeasure = new PathMeasure(path, false);
        // The path length is measured once here with the path not forced closed, so later edits to
        // the Path are not reflected.
        this.pathLength = this.pathMeasure.getLength();
    }

    @Override
    public Float get(T object) {
        return this.progress;
    }

    @Override
    public void set(T object, Float progress) {
        this.progress = progress.floatValue();
        // Example: with a path length of 200 and progress 0.25, the distance is 50, so position
        // receives the point 50 units along. Passing null skips the tangent.
        this.pathMeasure.getPosTan(this.pathLength * progress.floatValue(), this.position, null);
        // The same PointF is reused on every set, so a target that keeps the reference sees it
        // change on the next set.
        this.tempPoint.x = this.position[0];
        this.tempPoint.y = this.position[1];
        this.target.set(object, this.tempPoint);
    }
}

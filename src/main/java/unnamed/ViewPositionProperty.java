/*
 * Animatable property that moves a view's right and bottom edges to the rounded point coordinates
 * while keeping its left and top, so animating it resizes the view. get returns null, so
 * animations need explicit start values.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

public final class ViewPositionProperty extends Property<View, PointF> {
    public ViewPositionProperty(Class<PointF> aClass, String pointF) {
        super(aClass, pointF);
    }

    @Override
    public void set(View view, PointF pointF) {
        AnimationHelper.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(pointF.x), Math.round(pointF.y));
    }

    @Override
    public PointF get(View view) {
        return null;
    }
}

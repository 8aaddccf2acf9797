/*
 * A property that places a view's top-left corner at a PointF while keeping the view's current
 * width and height. get always returns null.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

public final class PointFPositionProperty extends Property<View, PointF> {


  public PointFPositionProperty(Class<PointF> type, String name) {
    super(type, name);
  }

  @Override public void set(View view, PointF topLeft) {
    // Coordinates are rounded, so (10.6, 3.4) gives left 11 and top 3.
    int left = Math.round(topLeft.x);
    int top = Math.round(topLeft.y);
    int right = left + view.getWidth();
    int bottom = top + view.getHeight();
    ViewBoundsUpdater.setLeftTopRightBottom(view, left, top, right, bottom);
  }

  @Override public PointF get(View object) {
    return null;
  }
}

/*
 * Keeps a view shifted by chosen top and left offsets from the position layout gave it.
 * onViewLayout records the laid-out position, and applyOffsets moves the view by the gap between
 * the wanted offset and its current shift.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int leftOffset;
    public int topOffset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Call this after each layout pass, so the recorded base matches the new position. A stale
     * base would skew every later offset.
     */
    public void onViewLayout() {
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();
        applyOffsets();
    }

    public final void applyOffsets() {
        // Example: layoutTop 100, current top 110, topOffset 30. The current shift is 10, so the
        // view moves by 20 to top 130, and a second call moves it by 0.
        ViewCompat.offsetTopAndBottom(this.view, this.topOffset - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, this.leftOffset - (this.view.getLeft() - this.layoutLeft));
    }

    public boolean setTopOffset(int i) {
        // An unchanged value returns false without moving the view. True means the offset changed
        // and was applied.
        if (this.topOffset == i) {
            return false;
        }
        this.topOffset = i;
        applyOffsets();
        return true;
    }

    public boolean setLeftOffset(int i) {
        if (this.leftOffset == i) {
            return false;
        }
        this.leftOffset = i;
        applyOffsets();
        return true;
    }

    public int getTopOffset() {
        return this.topOffset;
    }

    public int getLayoutTop() {
        return this.layoutTop;
    }

    public int getLeftOffset() {
        return this.leftOffset;
    }
}

package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LayoutState {

    public boolean recycle = true;

    public int mAvailable;

    /**
     * Current position on the adapter to get the next item.
     */
    public int currentPosition;

    /**
     * Step added to the current position after each fetched view.
     */
    public int itemDirection;

    public int layoutDirection;

    public int startLine = 0;

    public int endLine = 0;

    public boolean stopInFocusable;

    /**
     * Whether the current position lies within the item range of the given state.
     */
    public boolean hasValidPosition(RecyclerView.State state) {
        // Always false for an empty adapter, since no position is below an item count of zero.
        return currentPosition >= 0 && currentPosition < state.getItemCount();
    }

    @Override
    public String toString() {
        return "LayoutState{"
                + "mAvailable=" + mAvailable
                + ", mCurrentPosition=" + currentPosition
                + ", mItemDirection=" + itemDirection
                + ", mLayoutDirection=" + layoutDirection
                + ", mStartLine=" + startLine
                + ", mEndLine=" + endLine + '}';
    }

    /**
     * Returns the view at the current position and advances the position by the item direction.
     */
    public View nextView(RecyclerView.Recycler recycler) {
        View view = recycler.getViewForPosition(this.currentPosition);
        // A negative step walks backwards: with a step of -1, position 5 is fetched and the next
        // call fetches 4. The range is not checked here; hasValidPosition is the check for that.
        this.currentPosition += this.itemDirection;
        return view;
    }
    public boolean infinite;
}

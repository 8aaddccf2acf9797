/*
 * Adapter callbacks for drag moves, dismissals and the end of a gesture.
 */
package com.dalranix.audioplayer.view.recyclerviewhelper;

public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onItemChangeDone();
}

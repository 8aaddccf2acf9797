/*
 * Row hooks for when a drag or swipe starts and ends.
 */
package com.dalranix.audioplayer.view.recyclerviewhelper;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();
    void onItemClear();
}

package com.torremex.util.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag up and down to reorder a list: each step of a drag is reported to onSwap with adapter
 * positions, and onSwapFinish follows when the dragged item is let go after at least one swap.
 */
public abstract class DragToSwap extends ItemTouchHelper.Callback {
    public boolean swapped;

    public abstract void onSwap(int from, int to);

    public abstract void onSwapFinish();

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        onSwap(source.getAdapterPosition(), target.getAdapterPosition());
        swapped = true;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (swapped) {
            swapped = false;
            onSwapFinish();
        }
    }
}

/*
 * Linear layout manager whose smooth scroll brings the target item to the top of the list at a
 * slower, fixed speed. smoothScrollToPosition records the target in pendingPosition before
 * starting the inner scroller. The scroller reads that field while computing the final offset, so
 * the field holds the target of the latest smooth scroll started here.
 */
package com.dalranix.audioplayer.view.radio;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import com.torremex.util.view.SUIDefine;

public class RadioFolderLinearLayoutManager extends LinearLayoutManager {
    /**
     * Stays -1 until the first smooth scroll; the scroller only compares it against 1.
     */
    public int pendingPosition = -1;

    public RadioFolderLinearLayoutManager(Context context) {
        super(context);
    }

    public RadioFolderLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    // Snaps the target item to the top, shifted by a fixed header height unless the target is position 1.
    private class RadioFolderSmoothScroller extends LinearSmoothScroller {
        public RadioFolderSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return RadioFolderLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at a densityDpi of 480 this is about 0.21 ms, so 1000 pixels
            // take roughly 208 ms, four times slower than the default LinearSmoothScroller rate of
            // 25 per densityDpi.
            return 100f / displayMetrics.densityDpi;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {

            // With SNAP_TO_START the base delta puts the item's top edge on the list's top edge;
            // adding the scaled 80-unit height stops the item that much lower.
            int dt = super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
            if (pendingPosition == 1) {
                return dt;
            } else {
                return dt + SUIDefine.getInstance().getLayoutHeight(80.0);
            }
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // Stored before the scroller starts, because calculateDtToFit reads it during the scroll.
        pendingPosition = position;
        RecyclerView.SmoothScroller smoothScroller = new RadioFolderSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }


}

/*
 * Adjusts a track list scroll target so the selected row does not end up under the toolbar at the
 * top or the small player at the bottom. The height of each overlay becomes a whole number of rows
 * through pixelsToItemCount. Those counts shrink the range of completely visible positions
 * reported by the layout manager. determinePositionToScroll then moves the target further past
 * whichever edge it fell outside.
 */
package com.dalranix.audioplayer.view.refactorviews;

import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;

import com.torremex.util.view.SUIDefine;
import com.dalranix.audioplayer.R;

public class AutoScrollOffsetDeterminer {
    public final Resources resources;
    public final LinearLayoutManager layoutManager;
    public final TrackListAdapter adapter;

    public AutoScrollOffsetDeterminer(Resources resources, LinearLayoutManager layoutManager, TrackListAdapter adapter) {
        this.resources = resources;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    /**
     * Moves the first fully visible position down by the number of rows the toolbar covers, so a
     * row under the toolbar counts as not visible.
     */
    public final int getFirstVisibleIndex() {
        int res = layoutManager.findFirstCompletelyVisibleItemPosition();
        res += getTopOffsetItems();
        return res;
    }

    public final int getLastVisibleIndex() {
        int res = layoutManager.findLastCompletelyVisibleItemPosition();
        res -= getBottomOffsetItems();
        return res;
    }

    public final int getBottomOffsetItems() {
        int bottomOffset = SUIDefine.getInstance().getLayoutHeight(
                resources.getDimensionPixelSize(R.dimen.app_smallPlayerHeight));
        return pixelsToItemCount(bottomOffset);
    }

    public final int getTopOffsetItems() {
        int topOffset = SUIDefine.getInstance().getLayoutHeight(
                resources.getDimensionPixelSize(R.dimen.toolbar_height));
        return pixelsToItemCount(topOffset);
    }

    /**
     * A target above the adjusted range moves up by the toolbar rows, with a floor of 0. A target
     * below it moves down by the player rows, capped at the adapter's item count. A target inside
     * the range is returned unchanged.
     */
    public int determinePositionToScroll(int selectedViewIndex) {
        if (getFirstVisibleIndex() > selectedViewIndex) {
            selectedViewIndex = selectedViewIndex - getTopOffsetItems();
            if (selectedViewIndex < 0) {
                selectedViewIndex = 0;
            }
        } else if (getLastVisibleIndex() < selectedViewIndex) {
            int itemCount = adapter.getItemCount();
            selectedViewIndex = selectedViewIndex + getBottomOffsetItems();
            if (selectedViewIndex > itemCount) {
                selectedViewIndex = itemCount;
            }
        }
        return selectedViewIndex;
    }

    /**
     * Rounds up to whole rows. For example, 130 px with a 60 px row gives 2, plus 1 for the 10 px
     * remainder, so 3. A negative input gives 0.
     */
    public final int pixelsToItemCount(int pixels) {
        int rawitems = resources.getDimensionPixelSize(R.dimen.itemTrack_height);
        int n = pixels / rawitems;
        n += (pixels % rawitems > 0) ? 1 : 0;
        n = (n < 0) ? 0 : n;
        return n;
    }
}

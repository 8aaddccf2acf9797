/*
 * RecyclerView that reports the end of an automatic scroll. After each layout pass it checks the
 * shared SAutoScroll flag, and if a listener is set it calls onScrollEnd and clears the flag.
 */
package com.dalranix.audioplayer.view.recyclerviewhelper;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dalranix.audioplayer.controller.autoscroll.SAutoScroll;

public class CoverRecyclerView extends RecyclerView {
    public interface CoverRecyclerViewListener {
        void onScrollEnd();
    }

    public CoverRecyclerViewListener coverListener = null;

    public CoverRecyclerView(Context context) {
        super(context);
    }

    public CoverRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Without a listener the flag stays set, so the first layout after setCoverListener still
        // reports the end.
        if (SAutoScroll.isOnAutoScroll() == true) {
            if (coverListener != null) {
                coverListener.onScrollEnd();
                SAutoScroll.setOnAutoScroll(false);
            }
        }
    }

    public void setCoverListener(CoverRecyclerViewListener listener) {
        this.coverListener = listener;
    }
}

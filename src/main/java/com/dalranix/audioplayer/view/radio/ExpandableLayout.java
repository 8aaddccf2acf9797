package com.dalranix.audioplayer.view.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A folder row that opens to mExpandedViewHeight and closes back to the height its layout gave
 * it. expand and close tell the listener; setExpand, used while binding, does not.
 */
public class ExpandableLayout extends RelativeLayout {
    public interface OnExpandListener {
        void onExpand(boolean expand);
    }

    public int mExpandedViewHeight;
    public int collapsedHeight = -1;
    private boolean collapsedHeightCaptured = false;
    public boolean expanded = false;
    public OnExpandListener expandListener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpandListener(OnExpandListener listener) {
        expandListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpand(boolean expand) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // The first call comes before any expansion, so the height it finds is the closed one.
        if (!collapsedHeightCaptured && collapsedHeight < 0) {
            collapsedHeight = params.height;
            collapsedHeightCaptured = true;
        }
        expanded = expand;
        params.height = expand ? mExpandedViewHeight : collapsedHeight;
        setLayoutParams(params);
    }

    public void expand() {
        setExpand(true);
        if (expandListener != null)
            expandListener.onExpand(true);
    }

    public void close() {
        setExpand(false);
        if (expandListener != null)
            expandListener.onExpand(false);
    }
}

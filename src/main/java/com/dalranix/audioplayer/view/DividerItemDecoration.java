/*
 * Draws a Drawable as a divider between the rows or columns of a RecyclerView that uses a
 * LinearLayoutManager. getItemOffsets reserves a gap as thick as the drawable on the leading side
 * of each item after position 0, unless drawOver is set. onDrawOver then paints the drawable at
 * the leading edge of each attached child. It skips leading and trailing items according to
 * startOffset, endOffset and showFirstDivider, and it can add one divider after the last attached
 * child. All settings are public fields read on every layout or draw pass, so a change takes
 * effect on the next pass.
 */
package com.dalranix.audioplayer.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 移除在使用 RV 的時候, Item 之間需要有 Divider 的方案. 可以自訂顏色的 Divider 以及左右側 padding
 * <p>
 * 詞彙: Offset 跟 Item View 有關係
 * 　　Padding 要額外加寬度的
 * <p>
 * Padding 跟 Offset 可以不用設定成一樣
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Null turns the decoration off, with no offsets and no drawing. Otherwise its intrinsic
     * height (vertical lists) or width (horizontal lists) is the divider thickness, and it
     * receives fresh bounds before each draw.
     */
    public Drawable drawable;

    /**
     * 是否在第一條 Divider 前面也要有
     */
    public boolean showFirstDivider = false;

    /**
     * 是否在最後一條 Divider 後面也要有
     */
    public boolean showLastDivider = false;

    /**
     * 是否讓 divider 直接蓋在 item 上方，不佔用原本本來要擺放 divider 的空間。
     * <p>
     * 對於隨内容高度會變化的 Item 來說, 會變得 oops
     */
    public boolean drawOver = false;

    /**
     * In vertical lists these inset the divider from the left and right edges; in horizontal lists
     * onDrawOver reuses them as the top and bottom insets.
     */
    public int paddingLeft = 0;
    public int paddingRight = 0;

    /**
     * 前幾個 Item 不需要有 divider
     */
    public int startOffset;

    /**
     * 後面幾個 Item 不需要有 divider
     */
    public int endOffset;

    @Deprecated
    public DividerItemDecoration(Drawable drawable) {
        this(drawable, false, false, 0);
    }

    @Deprecated
    public DividerItemDecoration(Drawable drawable, int paddingLeft) {
        this(drawable, false, false, paddingLeft);
    }

    @Deprecated
    public DividerItemDecoration(Drawable drawable, boolean showFirstDivider, boolean showLastDivider) {
        this(drawable, showFirstDivider, showLastDivider, 0);
    }

    @Deprecated
    public DividerItemDecoration(Drawable drawable, boolean showFirstDivider, boolean showLastDivider,
                                 int paddingLeft) {
        this(drawable, showFirstDivider, showLastDivider, false, paddingLeft);
    }

    @Deprecated
    public DividerItemDecoration(Drawable drawable, boolean showFirstDivider, boolean showLastDivider,
                                 boolean drawOver, int paddingLeft) {
        // Every deprecated constructor ends here. It applies one padding value to both sides and
        // leaves startOffset and endOffset at 0.
        this.drawable = drawable;
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingLeft;
        this.drawOver = drawOver;
    }

    /**
     * Copies each Config field once, so later edits to the Config object do not reach this
     * decoration; the Drawable, though, is the same object.
     */
    public DividerItemDecoration(Config config) {
        this.drawable = config.drawable;
        this.showFirstDivider = config.showFirstDivider;
        this.showLastDivider = config.showLastDivider;
        this.paddingLeft = config.paddingLeft;
        this.paddingRight = config.paddingRight;
        this.drawOver = config.drawOver;
        this.startOffset = config.startOffset;
        this.endOffset = config.endOffset;
    }

    /**
     * Plain holder for constructor arguments; ints left unset are 0, meaning no padding and no
     * extra items skipped.
     */
    public static final class Config {

        public Drawable drawable;

        /**
         * 是否在第一條 Divider 前面也要有
         */
        public boolean showFirstDivider = false;

        /**
         * 是否在最後一條 Divider 後面也要有
         */
        public boolean showLastDivider = false;

        /**
         * 是否在 divider 基本上緊緊思之在 Item 上
         * <p>
         * 對於隨内容高度會變化的 Item 來說, 會變得 oops
         */
        public boolean drawOver = false;

        public int paddingLeft = 0;
        public int paddingRight = 0;

        /**
         * 前幾個 Item 不需要有 divider
         */
        public int startOffset;

        /**
         * 後面幾個 Item 不需要有 divider
         */
        public int endOffset;
    }

    /**
     * Returns LinearLayoutManager.VERTICAL or HORIZONTAL. A null or any other layout manager fails
     * the instanceof test and throws; subclasses such as GridLayoutManager pass.
     */
    public final int getOrientation(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new UnsupportedOperationException(
                    "Not support non-LinearLayoutManager");
        }

        return ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
    }

    /**
     * 應該可以直接設定, 到底是要 over 多少. 反正開發者會知道自訂的 divider 是多寬多高
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so with drawOver set the item keeps no extra space.
        super.getItemOffsets(outRect, view, parent, state);
        if (drawable == null) {
            return;
        }

        // we set the offset to avoid the drawable draw over content in onDraw-method
        if (parent.getChildLayoutPosition(view) < 1) {
            // TODO 可以自行處理 if need draw on first head
            return;
        }

        // Reached only for positions 1 and up. The gap goes on the leading side because onDrawOver
        // draws at each child's top or left edge. Space is reserved even for items that
        // startOffset or endOffset exclude from drawing.
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = drawOver ? outRect.top : drawable.getIntrinsicHeight();
        } else {
            outRect.left = drawOver ? outRect.top : drawable.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            super.onDrawOver(canvas, parent, state);
            return;
        }

        int orientation = getOrientation(parent);

        int childCount = parent.getChildCount();

        int thickness = 0;
        int left = 0,
                top = 0,
                right = 0,
                bottom = 0;

        // Cross-axis bounds stay fixed for the whole pass. Example: a vertical list 1080 px wide
        // with no parent padding and paddingLeft and paddingRight of 48 gives left = 48 and right
        // = 1080 - 48 = 1032.
        if (orientation == LinearLayoutManager.VERTICAL) {
            thickness = drawable.getIntrinsicHeight();
            left = parent.getPaddingLeft() + paddingLeft;
            right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        } else { //horizontal
            thickness = drawable.getIntrinsicWidth();
            top = parent.getPaddingTop() + paddingLeft;
            bottom = parent.getHeight() - parent.getPaddingBottom() - paddingRight;
        }

        // 這邊 showFirstDivider 若是 false 讓 start offset 起始位移加一
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            final View currentChild = parent.getChildAt(childIndex);
            final int position = parent.getChildLayoutPosition(currentChild);
            // Example: startOffset 2 with showFirstDivider false skips positions 0 to 2, so the
            // first divider sits at position 3. With 10 items and endOffset 1, position 9 (9 >= 10
            // - 1) is skipped. Only attached children are visited here.
            if (position < startOffset + (showFirstDivider ? 0 : 1)
                    || position >= state.getItemCount() - endOffset) {
                continue;
            }
            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) currentChild.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts at the child's outer top edge, outside its margin, and
                // extends thickness pixels toward the child.
                top = currentChild.getTop() - params.topMargin;
                bottom = top + thickness;
            } else { //horizontal
                left = currentChild.getLeft() - params.leftMargin;
                right = left + thickness;
            }

            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }

        // Placed after whichever child is attached last, regardless of endOffset; the childCount
        // check keeps getChildAt from receiving -1.
        if (showLastDivider && childCount > 0) {
            final View lastChild = parent.getChildAt(childCount - 1);
            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) lastChild.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                top = lastChild.getBottom() + params.bottomMargin;
                bottom = top + thickness;
            } else { //horizontal
                left = lastChild.getRight() + params.rightMargin;
                right = left + thickness;
            }

            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

}

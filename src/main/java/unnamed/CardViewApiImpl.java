/*
 * Implements the card operations directly on a CardView. Background changes are kept in a field
 * and applied to the view, flag queries read the view, and padding and minimum-size updates go
 * through CardView's static helpers.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;

public class CardViewApiImpl implements CardViewImpl {
    public final CardView cardView;
    /**
     * getCardBackground returns this field instead of reading the view, so it only reflects
     * drawables set through setCardBackground.
     */
    public Drawable backgroundDrawable;

    public CardViewApiImpl(CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void setCardBackground(Drawable drawable) {
        this.backgroundDrawable = drawable;
        this.cardView.setBackgroundDrawable(drawable);
    }

    @Override
    public boolean usesCompatPadding() {
        return this.cardView.getUseCompatPadding();
    }

    @Override
    public boolean getPreventCornerOverlap() {
        return this.cardView.getPreventCornerOverlap();
    }

    @Override
    public Drawable getCardBackground() {
        return this.backgroundDrawable;
    }

    @Override
    public View getCardView() {
        return this.cardView;
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        final CardView cardView = this.cardView;
        // The requested padding is stored on the view, and then each side plus the matching side
        // of cardView.g is passed on. For example, left 8 with g.left 4 gives 12.
        cardView.h.set(left, top, right, bottom);
        CardView.a(cardView, left + cardView.g.left, top + cardView.g.top, right + cardView.g.right, bottom + cardView.g.bottom);
    }

    @Override
    public void setMinWidthHeight(int minWidth, int minHeight) {
        final CardView cardView = this.cardView;
        // The minimum is only ever raised. A minWidth not greater than cardView.e is ignored, and
        // the same holds for minHeight against cardView.f.
        if (minWidth > cardView.e) {
            CardView.a(cardView, minWidth);
        }

        if (minHeight > cardView.f) {
            CardView.b(cardView, minHeight);
        }

    }
}

/*
 * Returns the container's width plus the target's translationX; for example, a width of 1080 and a
 * translationX of -20 give 1060.
 */
package unnamed;

import android.support.transition.Slide;
import android.view.View;
import android.view.ViewGroup;

public final class SlideStartPositionCalculator extends Slide.b {

    public SlideStartPositionCalculator() {
        super(null);
    }

    @Override
    public float b(ViewGroup view, View targetView) {
        return view.getWidth() + targetView.getTranslationX();
    }
}

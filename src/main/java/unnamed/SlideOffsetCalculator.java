/*
 * Computes a horizontal slide offset of one scene-root width away from the view's current
 * translation, with the sign chosen by layout direction.
 */
package unnamed;

import android.support.transition.Slide;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

/**
 * Slides out toward the start edge, mirrored for right-to-left layouts.
 */
public final class SlideOffsetCalculator extends Slide.b {
        public SlideOffsetCalculator() {
                super(null);
        }

        @Override
        public float b(ViewGroup sceneRoot, View view) {
                // Example: translationX 0 and root width 1080 give -1080 for left-to-right layouts
                // and +1080 for right-to-left layouts.
                return view.getTranslationX()
                        + ((ViewCompat.getLayoutDirection(sceneRoot) == ViewCompat.LAYOUT_DIRECTION_RTL)
                        ? sceneRoot.getWidth() : -sceneRoot.getWidth());
        }
}

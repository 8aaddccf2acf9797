/*
 * A BlurImpl in which every method has an empty body. Preparing, configuring, drawing, showing and
 * destroying all return at once. Values passed to it, such as the radius, overlay drawable,
 * algorithm and enabled flag, are discarded. onDraw leaves the canvas untouched. The BlurView
 * given to the constructor is only stored in a field.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.BlurView;

public class NoOpBlurImpl implements BlurImpl {

    public final BlurView view;

    public NoOpBlurImpl(BlurView view) {
        this.view = view;
    }

    @Override
    public void prepare() {

    }

    @Override
    public void setBlurRadius(float radius) {

    }

    @Override
    public void onBlur(Canvas bitmap) {

    }

    @Override
    public void setOverlayDrawable(@Nullable Drawable overlayDrawable) {

    }

    @Override
    public void setBlurAlgorithm(BlurAlgorithm algorithm) {

    }

    @Override
    public void setBlurEnabled(boolean enabled) {

    }

    @Override
    public void onDraw(Canvas canvas) {

    }

    @Override
    public void setVisible(boolean isVisible) {

    }

    @Override
    public void setWindowFocus(boolean focus) {

    }

    @Override
    public void destroy() {

    }
}

package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for BlurView (eightbitlab.com.blurview, not served): a frame that would show the blurred
 * content of the root view behind its children. It keeps the settings its users chain after
 * setupWith and shows the window background behind its children, unblurred.
 */
public class BlurView extends FrameLayout {
    public ViewGroup rootView;
    public BlurAlgorithm blurAlgorithm;
    public float blurRadius;
    public boolean fixedTransformationMatrix;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurView setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        return this;
    }

    public BlurView windowBackground(Drawable windowBackground) {
        if (windowBackground != null && windowBackground.getConstantState() != null) {
            setBackground(windowBackground.getConstantState().newDrawable());
        }
        return this;
    }

    public BlurView blurAlgorithm(BlurAlgorithm blurAlgorithm) {
        this.blurAlgorithm = blurAlgorithm;
        return this;
    }

    public BlurView blurRadius(float radius) {
        this.blurRadius = radius;
        return this;
    }

    public BlurView setHasFixedTransformationMatrix(boolean fixed) {
        this.fixedTransformationMatrix = fixed;
        return this;
    }
}

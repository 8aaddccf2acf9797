/*
 * Renders a blurred copy of the parent's content behind a target view. The parent is drawn into a
 * small bitmap through blurCanvas, shrunk by downsampleScale and by scaleX/scaleY. The bitmap is
 * blurred by blurAlgorithm and stretched back over the target's canvas in onDraw. Sizing happens
 * in updateBlurSize, either in the constructor or later through a layout listener when the target
 * has no measured size yet, and onDraw relies on it because blurCanvas and blurBitmap are created
 * there. Pre-draw listening is switched on and off together with blurEnabled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import eightbitlab.com.blurview.BlurAlgorithm;

public class BlurViewImpl implements BlurImpl {
    public final ViewGroup parent;

    public final View target;

    public float blurRadius;

    public Bitmap blurBitmap;

    public Canvas blurCanvas;

    /**
     * Ratio of the scaled size to the 16-rounded bitmap size, at most 1 for positive sizes; set in
     * setupBitmap and used in both the canvas transform and the final upscale.
     */
    public float scaleY;
    public float scaleX;

    public BlurAlgorithm blurAlgorithm;

    private static final float DEFAULT_BLUR_RADIUS = 16f;
    /**
     * Set to true by markDirty and at the start of every onDraw; nothing in this class clears it.
     */
    public boolean dirty;

    public boolean blurEnabled;

    @Nullable
    public Drawable overlay;

    /**
     * Fields are set before sizing because updateBlurSize reads target, blurAlgorithm and
     * preDrawListener; the algorithm stays a NoOpBlurAlgorithm until setBlurAlgorithm replaces it.
     */
    public BlurViewImpl(@NonNull View target, @NonNull ViewGroup parent) {
        blurRadius = DEFAULT_BLUR_RADIUS;
        scaleX = 1;
        scaleY = 1;
        clipRect = new Rect();
        location = new int[2];
        preDrawListener = new BlurPreDrawListener(this);
        blurEnabled = true;
        updateRunnable = new BlurUpdateRunnable(this);
        useDrawingRect = true;
        staticMode = false;
        this.parent = parent;
        this.target = target;
        BlurAlgorithm blurAlgorithm = new NoOpBlurAlgorithm();
        this.blurAlgorithm = blurAlgorithm;
        int offsetWidth = target.getMeasuredWidth();
        int offsetHeight = target.getMeasuredHeight();

        // A target that has not been measured yet reports zero size, so sizing waits for a global
        // layout pass.
        if (isZeroSize(offsetWidth, offsetHeight)) {
            addLayoutListener();
        } else {
            updateBlurSize(offsetWidth, offsetHeight);
        }
    }

    /**
     * Rounds up to a multiple of 16: 125 gives 128, and 128 stays 128.
     */
    public final int roundUpTo16(int value) {
        return value % 16 != 0 ? value - value % 16 + 16 : value;
    }

    /**
     * Divides by downsampleScale and rounds up, so 1000 gives 125 and 1 gives 1.
     */
    public final int ceilToBlock(float value) {
        float scaled = value / this.downsampleScale;
        return (int) Math.ceil(scaled);
    }

    /**
     * True when either dimension scales to 0, as a size of 0 does.
     */
    public final boolean isZeroSize(int width, int height) {
        return this.ceilToBlock((float) height) == 0 || this.ceilToBlock((float) width) == 0;
    }

    /**
     * Draws the overlay first and then the parent over it, both into blurCanvas under whatever
     * transform that canvas holds at the moment.
     */
    public final void drawOverlay() {
        if (overlay != null) overlay.draw(blurCanvas);
        parent.draw(blurCanvas);
    }

    public final float downsampleScale = 8f;

    public final Rect clipRect;

    public final int[] location;

    public final ViewTreeObserver.OnPreDrawListener preDrawListener;

    /**
     * blurBitmap is still null if the target never had a non-zero size, hence the check.
     */
    @Override
    public void destroy() {
        setPreDrawListening(false);
        blurAlgorithm.destroy();
        if (blurBitmap != null) {
            blurBitmap.recycle();
        }
    }

    /**
     * Maps the target's area of the parent onto the bitmap origin at reduced scale. If target is
     * not a descendant of parent, the offset call throws and later calls use the window location
     * instead. The translation is divided by the combined scale because it is applied before the
     * scale: with scaleX 1 and a left edge of 80, offsetX is -10 bitmap pixels. The target's own
     * translation is subtracted as well, so the blur follows the view when it is moved.
     */
    public final void updateCanvasTransform() {
        target.getDrawingRect(clipRect);
        if (useDrawingRect) {
            try {
                parent.offsetDescendantRectToMyCoords(target, clipRect);
            } catch (IllegalArgumentException e) {
                useDrawingRect = false;
            }
        } else {
            target.getLocationInWindow(location);
            Rect rect = clipRect;
            int[] offset = location;
            rect.offset(offset[0], offset[1]);
        }
        float downsample = downsampleScale;
        float scaledScaleX = downsample * this.scaleX;
        float scaledScaleY = downsample * this.scaleY;
        float offsetX = -this.clipRect.left / scaledScaleX;
        float offsetY = -this.clipRect.top / scaledScaleY;
        float translationX = this.target.getTranslationX() / scaledScaleX;
        float translationY = this.target.getTranslationY() / scaledScaleY;
        this.blurCanvas.translate(offsetX - translationX, offsetY - translationY);
        this.blurCanvas.scale(1 / scaledScaleX, 1 / scaledScaleY);
    }

    public void markDirty() {
        this.dirty = true;
        this.target.invalidate();
    }

    /**
     * Trace for width 1000: ceilToBlock gives 125, roundUpTo16 gives 128, scaleX becomes 125/128,
     * and the bitmap is 128 wide; at draw time 128 × 8 × 125/128 gives back 1000 pixels.
     */
    public final void setupBitmap(int width, int height) {
        int scaledWidth = ceilToBlock(width);
        int scaledHeight = ceilToBlock(height);
        int roundedWidth = roundUpTo16(scaledWidth);
        int roundedHeight = roundUpTo16(scaledHeight);
        scaleY = (float)scaledHeight / roundedHeight;
        scaleX = (float)scaledWidth / roundedWidth;
        blurBitmap = Bitmap.createBitmap(roundedWidth, roundedHeight, blurAlgorithm.getSupportedBitmapConfig());
    }

    /**
     * A zero size turns blur off and marks the target as not drawing; otherwise a new bitmap and
     * canvas replace the old ones. In static mode the transform is applied once here without save
     * or restore, so it stays in place for every later frame.
     */
    public void updateBlurSize(int width, int height) {
        if (isZeroSize(width, height)) {
            blurEnabled = false;
            target.setWillNotDraw(true);
            setPreDrawListening(false);
        } else {
            blurEnabled = true;
            target.setWillNotDraw(false);
            setupBitmap(width, height);
            blurCanvas = new Canvas(blurBitmap);
            setPreDrawListening(true);
            if (staticMode) {
                updateCanvasTransform();
            }
        }
    }

    public final void addLayoutListener() {
        this.target.getViewTreeObserver().addOnGlobalLayoutListener(new BlurLayoutListener(this));
    }

    /**
     * Scales the canvas up by the factor used to shrink the content, e.g. 8 × 125/128, so the
     * small bitmap covers the target; save and restore keep that scale out of later drawing.
     */
    public final void drawBlurredBitmap(Canvas canvas) {
        canvas.save();
        canvas.scale(this.downsampleScale * this.scaleX, this.downsampleScale * this.scaleY);
        canvas.drawBitmap(this.blurBitmap, 0.0F, 0.0F, null);
        canvas.restore();
    }

    /**
     * Also toggles pre-draw listening and invalidates, so the change shows on the next frame.
     */
    @Override
    public void setBlurEnabled(boolean blurEnabled) {
        this.blurEnabled = blurEnabled;
        setPreDrawListening(blurEnabled);
        target.invalidate();
    }

    /**
     * Outside static mode the transform is rebuilt each frame between save and restore, so it
     * tracks movement without piling translations on top of each other; static mode reuses the
     * transform set in updateBlurSize.
     */
    @Override
    public void onDraw(Canvas canvas) {
        dirty = true;
        if (this.blurEnabled) {
            if (this.staticMode) {
                this.drawOverlay();
            } else {
                blurCanvas.save();
                this.updateCanvasTransform();
                this.drawOverlay();
                blurCanvas.restore();
            }

            this.blurBitmapContent();
            this.drawBlurredBitmap(canvas);
        }
    }

    /**
     * Posts updateRunnable to the target's message queue, so the work runs later on the UI thread
     * rather than inside this call.
     */
    @Override
    public void scheduleUpdate(Canvas canvas) {
        target.post(updateRunnable);
    }

    /**
     * The algorithm may return a different bitmap, so the field takes the result.
     */
    public final void blurBitmapContent() {
        this.blurBitmap = blurAlgorithm.blur(this.blurBitmap, this.blurRadius);
    }

    public final Runnable updateRunnable;

    public boolean useDrawingRect;

    /**
     * Only stores the flag; the one-time static transform is applied on the next updateBlurSize.
     */
    @Override
    public void setStaticMode(boolean staticMode) {
        this.staticMode = staticMode;
    }

    @Override
    public void onLayoutChanged() {
        this.updateBlurSize(this.target.getMeasuredWidth(), this.target.getMeasuredHeight());
    }

    public boolean staticMode;

    @Override
    public void setBlurRadius(float radius) {
        this.blurRadius = radius;
    }

    /**
     * Set the desired blur algorithm.
     *
     * @param algorithm to use for blur.
     */
    @Override
    public void setBlurAlgorithm(BlurAlgorithm algorithm) {
        // The current bitmap keeps the config chosen under the previous algorithm until the next
        // size update creates a new one.
        this.blurAlgorithm = algorithm;
    }

    @Override
    public void setOverlay(@Nullable Drawable overlay) {
        this.overlay = overlay;
    }

    /**
     * Removing first keeps the listener from being registered twice when enabled is passed
     * repeatedly.
     */
    @Override
    public void setPreDrawListening(boolean enabled) {
        this.target.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        if (enabled) {
            this.target.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        }
    }
}

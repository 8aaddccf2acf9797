/*
 * Draws and edits a crop window laid over an image inside a view. The window is kept as cropBounds
 * in the coordinates that imageMatrix maps to the view, and each change recomputes cropRect, its
 * rounded view-space copy, which drawing and hit testing use. initialize must run before draw,
 * moveBy, resizeBy or getTouchHandle, because it sets the matrix, the bounds and the paints they
 * read. getTouchHandle turns a touch into edge or move flags, and resizeByHandle converts a
 * view-space drag into moveBy or resizeBy; both keep the window inside imageBounds and invalidate
 * the view.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import com.soundcloud.android.crop.R;

public class CropWindowHandler {
    public final Paint outsidePaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Paint handlePaint = new Paint();

    public DragMode dragMode = DragMode.None;

    public boolean showCircle;

    public boolean enabled;

    public float borderWidth;
    public boolean fixAspectRatio;
    /**
     * Width divided by height of the crop window at initialize; with fixAspectRatio it ties dx and
     * dy together in resizeBy.
     */
    public float aspectRatio;
    /**
     * Crop window in the coordinates that imageMatrix maps to the view; initialize stores the
     * caller's RectF object itself, so moves and resizes change that object in place.
     */
    public RectF cropBounds;
    /**
     * Area the crop window is kept inside during moves and resizes, in the same coordinates as
     * cropBounds.
     */
    public RectF imageBounds;
    /**
     * cropBounds mapped through imageMatrix and rounded to view pixels; it is recomputed after
     * each change and used for all drawing.
     */
    public Rect cropRect;
    public Matrix imageMatrix;

    public HandleVisibility handleVisibility = HandleVisibility.Changing;
    public int highlightColor;
    public boolean showThirds;
    public float handleRadius;
    public View view;

    public CropWindowHandler(View view) {
        this.view = view;
        loadStyle(view.getContext());
    }

    public final void loadStyle(Context context) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.cropImageStyle, outValue, true);
        TypedArray a = context.obtainStyledAttributes(outValue.resourceId, R.styleable.CropImageView);
        try {
            showThirds = a.getBoolean(R.styleable.CropImageView_showThirds, false);
            showCircle = a.getBoolean(R.styleable.CropImageView_showCircle, false);
            highlightColor = a.getColor(R.styleable.CropImageView_highlightColor, 0xFF33B5E5);
            // The theme's integer picks the enum by declaration order: 0 is Changing, 1 is Always,
            // 2 is Never. Any other value throws ArrayIndexOutOfBoundsException.
            handleVisibility = HandleVisibility.values()[a.getInt(R.styleable.CropImageView_showHandles, 0)];
        } finally {
            // Recycling in finally returns the TypedArray even when a lookup throws.
            a.recycle();
        }
    }

    public final void drawCircleBorder(Canvas canvas) {
        borderPaint.setStrokeWidth(1.0f);
        canvas.drawOval(new RectF(cropRect), borderPaint);
    }

    public final void drawHandles(Canvas canvas) {
        // Handles sit at the midpoint of each edge; with left 100 and right 301, integer division
        // gives xMiddle 200.
        int xMiddle = cropRect.left + (cropRect.right - cropRect.left) / 2;
        int yMiddle = cropRect.top + (cropRect.bottom - cropRect.top) / 2;
        canvas.drawCircle(cropRect.left, yMiddle, handleRadius, handlePaint);
        canvas.drawCircle(xMiddle, cropRect.top, handleRadius, handlePaint);
        canvas.drawCircle(cropRect.right, yMiddle, handleRadius, handlePaint);
        canvas.drawCircle(xMiddle, cropRect.bottom, handleRadius, handlePaint);
    }

    /**
     * Used when clipping is not available: four rectangles cover the canvas above, below, left and
     * right of the crop window and leave the window itself unshaded.
     */
    public final void drawOutsideShade(Canvas canvas) {
        canvas.drawRect(0, 0, canvas.getWidth(), cropRect.top, outsidePaint);
        canvas.drawRect(0, cropRect.bottom, canvas.getWidth(), canvas.getHeight(), outsidePaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, outsidePaint);
        canvas.drawRect(cropRect.right, cropRect.top, canvas.getWidth(), cropRect.bottom, outsidePaint);
    }

    public final void drawGridLines(Canvas canvas) {
        borderPaint.setStrokeWidth(1.0f);

        // The thirds are computed with integer division before widening to float, so a width of
        // 200 puts the lines at left+66 and left+132.
        float h1 = (cropRect.right - cropRect.left) / 3;
        float v1 = (cropRect.bottom - cropRect.top) / 3;

        canvas.drawLine(cropRect.left + h1, cropRect.top, cropRect.left + h1, cropRect.bottom, borderPaint);
        canvas.drawLine(cropRect.left + 2 * h1, cropRect.top, cropRect.left + 2 * h1, cropRect.bottom, borderPaint);
        canvas.drawLine(cropRect.left, cropRect.top + v1, cropRect.right, cropRect.top + v1, borderPaint);
        canvas.drawLine(cropRect.left, cropRect.top + 2 * v1, cropRect.right, cropRect.top + 2 * v1, borderPaint);
    }

    @SuppressLint("NewApi")
    public final boolean canClipPath(Canvas canvas) {
        // Tells draw whether clipPath can be used: never on API 17, on API 14 and 15 only without
        // hardware acceleration, and on every other level always.
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        if (sdkInt == android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        } else if (sdkInt >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && sdkInt <= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return !canvas.isHardwareAccelerated();
        } else {
            return true;
        }
    }

    public void resizeBy(float dx, float dy) {
        // With a fixed ratio one delta is derived from the other, and dx takes priority; a ratio
        // of 2 with dx 10 gives dy 5.
        if (this.fixAspectRatio) {
            if (dx != 0) {
                dy = dx / this.aspectRatio;
            }
            else if (dy != 0) {
                dx = dy * this.aspectRatio;
            }
        }

        RectF crop = new RectF(this.cropBounds);
        // Growth is applied on both sides, so it is capped at half the free width. With image
        // width 100, crop width 80 and dx 15 the window would reach 110, so dx becomes 10 and dy
        // follows the ratio.
        if (dx > 0 && crop.width() + 2 * dx > this.imageBounds.width()) {
            dx = (this.imageBounds.width() - crop.width()) / 2f;
            if (fixAspectRatio) {
                dy = dx / this.aspectRatio;
            }
        }
        if (dy > 0 && crop.height() + 2 * dy > this.imageBounds.height()) {
            dy = (this.imageBounds.height() - crop.height()) / 2;
            if (fixAspectRatio) {
                dx = dy * this.aspectRatio;
            }
        }
        // A negative inset grows each side by dx and dy, so the width changes by 2·dx.
        crop.inset(-dx, -dy);

        // The window never shrinks below 25 units wide, or 25/aspectRatio high when the ratio is
        // fixed; a smaller result is widened evenly around its centre.
        float widthCap = 25;
        if (crop.width() < widthCap) {
            crop.inset(-(widthCap - crop.width()) / 2f, 0);
        }
        float heightCap = this.fixAspectRatio ? widthCap / this.aspectRatio : widthCap;
        if (crop.height() < heightCap) {
            crop.inset(0, -(heightCap - crop.height()) / 2f);
        }

        // After the resize the window is shifted back inside imageBounds rather than trimmed, and
        // only one side per axis is corrected.
        if (crop.left < this.imageBounds.left) {
            crop.offset(this.imageBounds.left - crop.left, 0);
        }
        else if (crop.right > this.imageBounds.right) {
            crop.offset(-(crop.right - this.imageBounds.right), 0);
        }
        if (crop.top < this.imageBounds.top) {
            crop.offset(0, this.imageBounds.top - crop.top);
        }
        else if (crop.bottom > this.imageBounds.bottom) {
            crop.offset(0, -(crop.bottom - this.imageBounds.bottom));
        }

        this.cropBounds.set(crop);
        this.cropRect = this.computeCropRect();
        // The whole view is redrawn, because a resize can move every edge and handle.
        this.view.invalidate();
    }

    public void moveBy(float dx, float dy) {
        // The previous view rectangle is kept so the repaint covers both the old position and the
        // new one.
        Rect invalidate = new Rect(this.cropRect);
        this.cropBounds.offset(dx, dy);
        // Clamps the move: the first offset pushes the window right or down if it crossed the left
        // or top of imageBounds, and the second pulls it back if it crossed the right or bottom.
        this.cropBounds.offset(Math.max(0, this.imageBounds.left - this.cropBounds.left),
                Math.max(0, this.imageBounds.top - this.cropBounds.top));
        this.cropBounds.offset(Math.min(0, this.imageBounds.right - this.cropBounds.right),
                Math.min(0, this.imageBounds.bottom - this.cropBounds.bottom));
        this.cropRect = this.computeCropRect();
        invalidate.union(this.cropRect);
        // The area is grown by handleRadius because the handles are centred on the edges and reach
        // past the rectangle.
        invalidate.inset(-((int)this.handleRadius), -((int)this.handleRadius));
        this.view.invalidate(invalidate);
    }

    /**
     * @param imageMatrix    the matrix that maps the crop bounds to view coordinates
     * @param imageRect      the bounds the crop window is kept inside
     * @param cropRect       the bounds of the crop window
     * @param fixAspectRatio is to fix aspect ratio when resizing
     */
    public void initialize(
            Matrix imageMatrix,
            Rect imageRect,
            RectF cropRect,
            boolean fixAspectRatio) {

        // The matrix is copied, so later changes to the caller's matrix do not move the window.
        this.imageMatrix = new Matrix(imageMatrix);

        this.cropBounds = cropRect;
        this.imageBounds = new RectF(imageRect);
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatio = this.cropBounds.width() / this.cropBounds.height();
        this.cropRect = this.computeCropRect();

        outsidePaint.setARGB(125, 50, 50, 50);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        this.borderWidth = this.dpToPx(2);
        // The handle colour comes from highlightColor, which loadStyle set in the constructor.
        handlePaint.setColor(highlightColor);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setAntiAlias(true);
        this.handleRadius = this.dpToPx(12);
        this.dragMode = DragMode.None;
    }

    /**
     * Recomputes the view rectangle from cropBounds and imageMatrix, for when either was changed
     * outside moveBy and resizeBy.
     */
    public void updateCropRect() {
        this.cropRect = this.computeCropRect();
    }

    /**
     * Scales by the display density; on a density-2 screen a 12 dp handle radius becomes 24
     * pixels.
     */
    public final float dpToPx(float dp) {
        return dp * view.getResources().getDisplayMetrics().density;
    }

    public void draw(Canvas canvas) {
        canvas.save();

        Path path = new Path();
        borderPaint.setStrokeWidth(this.borderWidth);

        // A disabled window gets only a black border, with no shading, grid or handles.
        if (!isEnabled()) {
            borderPaint.setColor(Color.BLACK);
            canvas.drawRect(cropRect, borderPaint);
            canvas.restore();
        } else {
            Rect fullBounds = new Rect();
            view.getDrawingRect(fullBounds);

            path.addRect(new RectF(cropRect), Path.Direction.CW);

            borderPaint.setColor(highlightColor);

            if (canClipPath(canvas)) {
                // DIFFERENCE clips away the crop window, so the shading rectangle darkens only the
                // area around it.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawRect(fullBounds, outsidePaint);
            } else {
                drawOutsideShade(canvas);
            }
            // The clip is removed before the border and overlays are drawn; otherwise they would
            // be cut away together with the window interior.
            canvas.restore();
            canvas.drawPath(path, borderPaint);

            if (showThirds) {
                drawGridLines(canvas);
            }
            if (showCircle) {
                drawCircleBorder(canvas);
            }
            // && binds tighter than ||, so handles show when visibility is Always, or when it is
            // Changing during a Grow drag; Never hides them.
            if (handleVisibility == HandleVisibility.Always
                    || handleVisibility == HandleVisibility.Changing
                    && dragMode == DragMode.Grow) {
                drawHandles(canvas);
            }
        }
    }

    /**
     * The casts truncate, so a left edge of 10.7 at scale 2 becomes 21.
     */
    public Rect getScaledRect(float scale) {
        return new Rect((int) (cropBounds.left * scale),
                (int) (cropBounds.top * scale),
                (int) (cropBounds.right * scale),
                (int) (cropBounds.bottom * scale));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The view repaints only when the mode actually changes, because draw shows or hides handles
     * according to the drag mode.
     */
    public void setDragMode(DragMode mode) {
        if (mode != dragMode) {
            dragMode = mode;
            view.invalidate();
        }
    }

    /**
     * Returns bit flags. 1 is always set, plus 2 for left, 4 for right, 8 for top and 16 for
     * bottom when an edge is within 20 pixels; a touch inside the window with no edge gives 32
     * alone, and any other touch gives 1. For a window of 100,100,300,200, the point 105,150 gives
     * 3 and the point 200,150 gives 32.
     */
    public int getTouchHandle(float x, float y) {
        Rect rect = this.computeCropRect();
        // An edge only counts when the touch lies along its span extended by 20 pixels, so a point
        // far beyond a corner hits nothing.
        boolean isVertical = (y >= rect.top - 20 && y < rect.bottom + 20);
        boolean isHorizontal = (x >= rect.left - 20 && x < rect.right + 20);

        int retValue = 1;
        if (Math.abs(rect.left - x) < 20 && isVertical) {
            retValue |= 1 << 1;
        }
        if (Math.abs(rect.right - x) < 20 && isVertical) {
            retValue |= 1 << 2;
        }
        if (Math.abs(rect.top - y) < 20 && isHorizontal) {
            retValue |= 1 << 3;
        }
        if (Math.abs(rect.bottom - y) < 20 && isHorizontal) {
            retValue |= 1 << 4;
        }
        if (retValue == 1 && rect.contains((int)x, (int)y)) {
            retValue = 1 << 5;
        }
        return retValue;
    }

    public void resizeByHandle(int handle, float dx, float dy) {
        Rect crop = this.computeCropRect();
        // A move drag converts the view delta to cropBounds units by the ratio of the two widths
        // and heights.
        if (handle == 1 << 5) {
            dx = dx * (this.cropBounds.width() / crop.width());
            dy = dy * (this.cropBounds.height() / crop.height());
            this.moveBy(dx, dy);
        } else {
            // Deltas on an axis with no grabbed edge are dropped, and left or top drags are
            // negated so dragging outward grows the window. A left handle with dx -10 at scale 1
            // gives dx 10, which widens the window by 20.
            dx = (handle & (1 << 1 | 1 << 2)) == 0 ? 0 : dx;
            dy = (handle & (1 << 3 | 1 << 4)) == 0 ? 0 : dy;
            dx = dx * (this.cropBounds.width() / crop.width()) * ((handle & (1 << 1)) != 0 ? -1 : 1);
            dy = dy * (this.cropBounds.height() / crop.height()) * ((handle & (1 << 3)) != 0 ? -1 : 1);
            this.resizeBy(dx, dy);
        }
    }

    public enum DragMode {
        None,
        Move,
        Grow,
    }

    /**
     * A copy of cropBounds is mapped, so cropBounds keeps its own coordinates; each edge is then
     * rounded to the nearest pixel.
     */
    public final Rect computeCropRect() {
        RectF mapped = new RectF(this.cropBounds.left, this.cropBounds.top,
                this.cropBounds.right, this.cropBounds.bottom);
        imageMatrix.mapRect(mapped);
        return new Rect(Math.round(mapped.left), Math.round(mapped.top),
                Math.round(mapped.right), Math.round(mapped.bottom));
    }

    enum HandleVisibility {
        Changing, Always, Never
    }
}

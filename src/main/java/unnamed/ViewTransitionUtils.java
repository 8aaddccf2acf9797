/*
 * Helpers for view transitions: combining two animators, making an ImageView snapshot of a view
 * placed in scene-root coordinates, and interpolating matrices value by value. createSnapshot
 * builds a transform from the view into the scene root, maps the view's bounds through it, and
 * then lets captureBitmap draw the view through the same matrix into a size-capped bitmap. The
 * snapshot is laid out over the mapped bounds.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TypeEvaluator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewTransitionUtils {
    /**
     * A null argument yields the other one, which may also be null; an AnimatorSet is built only
     * when both exist.
     */
    public static Animator mergeAnimators(Animator animator1, Animator animator2) {
        if (animator1 == null) {
            return animator2;
        } else if (animator2 == null) {
            return animator1;
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator1, animator2);
            return animatorSet;
        }
    }

    public static View createSnapshot(ViewGroup sceneRoot, View view, View parent) {
        Matrix matrix = new Matrix();
        // Starting from the negated parent scroll, the matrix goes from view to global and then
        // from global to sceneRoot; this order maps the view's local coordinates into sceneRoot
        // space.
        matrix.setTranslate((float)(-parent.getScrollX()), (float)(-parent.getScrollY()));
        AnimationHelper.transformMatrixToGlobal(view, matrix);
        AnimationHelper.transformMatrixToLocal(sceneRoot, matrix);
        RectF bounds = new RectF(0.0F, 0.0F, (float)view.getWidth(), (float)view.getHeight());
        matrix.mapRect(bounds);
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);
        ImageView snapshot = new ImageView(view.getContext());
        snapshot.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // captureBitmap changes the matrix, so the bounds are rounded to ints beforehand.
        Bitmap bitmap = captureBitmap(view, matrix, bounds);
        if (bitmap != null) {
            snapshot.setImageBitmap(bitmap);
        }

        // The ImageView is measured to exactly the rounded mapped size and placed at its position;
        // CENTER_CROP stretches a scaled-down bitmap back over that area.
        snapshot.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
        snapshot.layout(left, top, right, bottom);
        return snapshot;
    }

    public static Bitmap captureBitmap(View view, Matrix matrix, RectF bounds) {
        Bitmap bitmap = null;
        int bitmapWidth = Math.round(bounds.width());
        int bitmapHeight = Math.round(bounds.height());
        // Empty or negative bounds give a null bitmap, which createSnapshot handles by leaving the
        // ImageView without an image.
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            // Scale down so the snapshot holds at most 1048576 pixels
            float scale = Math.min(1.0F, 1048576.0F / (float)(bitmapWidth * bitmapHeight));
            // These post-operations change the caller's matrix: bounds.left and bounds.top move to
            // the bitmap origin, then the scale applies. For example, 2048x1024 bounds give a
            // scale of 1048576 / 2097152 = 0.5 and a 1024x512 bitmap.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap((int)(scale * (float)bitmapWidth), (int)(scale * (float)bitmapHeight), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.concat(matrix);
            view.draw(canvas);
        }

        return bitmap;
    }

    /**
     * Interpolates each of the nine matrix values linearly. One instance reuses its arrays and
     * result Matrix, so each evaluate call overwrites the matrix returned before.
     */
    public static class MatrixEvaluator implements TypeEvaluator<Matrix> {
        public final float[] startValues = new float[9];
        public final float[] currentValues = new float[9];
        public final Matrix resultMatrix = new Matrix();

        public MatrixEvaluator() {
        }

        @Override
        public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
            startValue.getValues(this.startValues);
            // The end values are blended in place into the start-to-end result; e.g. fraction 0.25
            // between 0 and 8 gives 2.
            endValue.getValues(this.currentValues);

            for(int i = 0; i < 9; ++i) {
                float diff = this.currentValues[i] - this.startValues[i];
                this.currentValues[i] = this.startValues[i] + fraction * diff;
            }

            this.resultMatrix.setValues(this.currentValues);
            return this.resultMatrix;
        }
    }
}

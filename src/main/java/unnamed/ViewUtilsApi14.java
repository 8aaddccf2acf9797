/*
 * View helpers used by transitions on API 14. Transition alpha is layered on a saved
 * non-transition alpha kept in a view tag. saveNonTransitionAlpha stores that alpha once,
 * setTransitionAlpha and getTransitionAlpha multiply or divide by it, and clearNonTransitionAlpha
 * drops it. The matrix helpers convert between a view's local and root coordinates by walking up
 * the parents recursively. setMatrix expresses a matrix through the view's pivot, translation,
 * rotation and scale properties.
 */
package unnamed;

import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.transition.R;
import android.view.View;
import android.view.ViewParent;

@RequiresApi(14)
public class ViewUtilsApi14 implements ViewUtilsImpl {
    /**
     * A 9-value buffer allocated on first use and reused by every setMatrix call on this instance.
     */
    public float[] tempMatrixValues;

    @Override
    public void setTransitionAlpha(@NonNull View view, float alpha) {
        // For example, a saved alpha of 0.5 and a transition alpha of 0.4 give a view alpha of
        // 0.2. Without a saved value, the transition alpha is applied directly.
        Float saveAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        if (saveAlpha != null) {
            view.setAlpha(saveAlpha * alpha);
        } else {
            view.setAlpha(alpha);
        }

    }

    @Override
    public void saveNonTransitionAlpha(@NonNull View view) {
        // Only the first call saves a value, so a later call made mid-fade cannot replace the
        // original alpha with a faded one.
        if (view.getTag(R.id.save_non_transition_alpha) == null) {
            view.setTag(R.id.save_non_transition_alpha, view.getAlpha());
        }

    }

    @Override
    public float getTransitionAlpha(@NonNull View view) {
        Float saveAlpha = (Float) view.getTag(R.id.save_non_transition_alpha);
        // This is the inverse of setTransitionAlpha: a view alpha of 0.2 over a saved 0.5 returns
        // 0.4.
        return saveAlpha != null ? view.getAlpha() / saveAlpha : view.getAlpha();
    }

    @Override
    public Api14Marker getWindowId(@NonNull View view) {
        return new WindowIdApi14(view.getWindowToken());
    }

    @Override
    public DrawableChangeListener getOverlay(@NonNull View view) {
        return ViewOverlayUtils.createFrom(view);
    }

    @Override
    public void setMatrix(@NonNull View view, Matrix matrix) {
        // A null or identity matrix goes to the else branch, which resets the view to its default
        // transform with the pivot at its centre.
        if (matrix != null && !matrix.isIdentity()) {
            float[] values = this.tempMatrixValues;
            if (values == null) {
                values = new float[9];
                this.tempMatrixValues = values;
            }

            matrix.getValues(values);
            // values[3] is read as the sine of the rotation, and the cosine is rebuilt from it
            // with the sign of values[0]. For a pure 30-degree rotation, sin 0.5 gives cos of
            // about 0.866, a rotation of 30 and scales of 1.
            float sin = values[3];
            float cos = (float) Math.sqrt(1.0F - sin * sin);
            if (values[0] < 0.0F) {
                cos = -cos;
            }

            float rotation = (float) Math.toDegrees(Math.atan2((double) sin, (double) cos));
            float scaleX = values[0] / cos;
            float scaleY = values[4] / cos;
            float translateX = values[2];
            float translateY = values[5];
            // A pivot of 0,0 makes rotation and scale act about the view's top-left corner, the
            // origin the matrix values are relative to.
            view.setPivotX(0.0F);
            view.setPivotY(0.0F);
            view.setTranslationX(translateX);
            view.setTranslationY(translateY);
            view.setRotation(rotation);
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
        } else {
            view.setPivotX(view.getWidth() / 2);
            view.setPivotY(view.getHeight() / 2);
            view.setTranslationX(0.0F);
            view.setTranslationY(0.0F);
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
            view.setRotation(0.0F);
        }

    }

    @Override
    public void clearNonTransitionAlpha(@NonNull View view) {
        // The saved alpha is cleared only while the view is VISIBLE (0), so hidden views keep
        // their saved alpha.
        if (view.getVisibility() == 0) {
            view.setTag(R.id.save_non_transition_alpha, (Object) null);
        }

    }

    @Override
    public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            // Recursing first maps through the ancestors before this view, going from the root
            // down. Each parent's scroll is added back because its children are drawn shifted by
            // that scroll.
            this.transformMatrixToLocal(parentView, matrix);
            matrix.postTranslate((float) parentView.getScrollX(), (float) parentView.getScrollY());
        }

        // Subtracting left and top, then applying the inverse of the view's own matrix, turns
        // parent coordinates into local ones. A matrix that cannot be inverted is left out.
        matrix.postTranslate((float) (-view.getLeft()), (float) (-view.getTop()));
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            Matrix inverse = new Matrix();
            if (viewMatrix.invert(inverse)) {
                matrix.postConcat(inverse);
            }
        }

    }

    @Override
    public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View) parent;
            // This mirrors transformMatrixToLocal using pre-operations. Points are mapped by the
            // view's own matrix first, then by its offset, then by each ancestor's scroll and
            // offset.
            this.transformMatrixToGlobal(parentView, matrix);
            matrix.preTranslate((float) (-parentView.getScrollX()), (float) (-parentView.getScrollY()));
        }

        matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        Matrix viewMatrix = view.getMatrix();
        if (!viewMatrix.isIdentity()) {
            matrix.preConcat(viewMatrix);
        }

    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // The four edges are set directly, with no layout pass.
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}

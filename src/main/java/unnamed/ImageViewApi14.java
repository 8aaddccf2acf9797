/*
 * Prepares an ImageView for matrix-based image transitions. resetImage records the view's scale
 * type, and its matrix when it already uses MATRIX, in view tags. It then forces MATRIX mode with
 * an identity matrix. applyMatrix sets each animated matrix, and animateImage attaches a listener
 * to the animator.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Matrix;
import android.support.annotation.RequiresApi;
import android.support.transition.R;
import android.widget.ImageView;

@RequiresApi(14)
public class ImageViewApi14 implements ImageTransformer {
    @Override
    public void resetImage(ImageView view) {
        ImageView.ScaleType currentScaleType = view.getScaleType();
        // Saved before any change, so the original type survives the switch to MATRIX below.
        view.setTag(R.id.save_scale_type, currentScaleType);
        if (currentScaleType == ImageView.ScaleType.MATRIX) {
            // The matrix is saved only in MATRIX mode, because other scale types compute their own
            // matrix.
            view.setTag(R.id.save_image_matrix, view.getImageMatrix());
        } else {
            view.setScaleType(ImageView.ScaleType.MATRIX);
        }
        // Starting from identity means later matrices from applyMatrix are applied to the image's
        // raw coordinates.
        view.setImageMatrix(MatrixConstants.IDENTITY_MATRIX);
    }

    @Override
    public void applyMatrix(ImageView view, Matrix matrix) {
        view.setImageMatrix(matrix);
    }

    @Override
    public void animateImage(ImageView view, Animator animator) {
        animator.addListener(new ScaleTypeRestoreListener(this, view));
    }
}

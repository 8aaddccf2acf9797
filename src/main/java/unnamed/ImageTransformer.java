/*
 * Three operations on an ImageView: animating, applying a Matrix and resetting. The annotation
 * limits them to API 14 and up.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Matrix;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

@RequiresApi(14)
public interface ImageTransformer {
    void animateImage(ImageView imageView, Animator animator);

    void applyMatrix(ImageView imageView, Matrix matrix);

    void resetImage(ImageView imageView);
}

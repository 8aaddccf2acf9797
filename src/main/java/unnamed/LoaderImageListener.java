/*
 * Applies a Volley image-load result to a LoaderImageView. On success and on error it first clears
 * the view's stored image container. It then shows the error image, the bitmap, or the default
 * image.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.dalranix.audioplayer.util.LoaderImageView;

public class LoaderImageListener implements ImageLoader.ImageListener {

    public final LoaderImageView view;
    public final boolean animate;

    public LoaderImageListener(LoaderImageView view, boolean animate) {
        this.view = view;
        this.animate = animate;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoaderImageView.setImageContainer(view, null);

        // An error resource id of 0 means none is set, so the view is left as it is.
        if (LoaderImageView.getErrorImageResId(view) != 0) {
            view.setImageResource(LoaderImageView.getErrorImageResId(view));
        }
    }

    @Override
    public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
        LoaderImageView.setImageContainer(view, null);

        // An immediate response with animation on is posted to an ImageResponseRunnable instead of
        // applied here, even when its bitmap is null.
        if (isImmediate && animate) {
            view.post(new ImageResponseRunnable(this, response));
        } else if (response.getBitmap() != null) {
            view.setImageBitmap(response.getBitmap());
        } else {
            LoaderImageView.showDefaultImage(view);
        }
    }
}

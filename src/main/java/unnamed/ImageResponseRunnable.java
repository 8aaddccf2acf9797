/*
 * Packages an ImageLoader container with its listener so that, when run, the listener receives the
 * container with false as the second argument.
 */
package unnamed;

import com.android.volley.toolbox.ImageLoader;

public class ImageResponseRunnable implements Runnable {

    public final LoaderImageListener listener;
    public final ImageLoader.ImageContainer container;


    public ImageResponseRunnable(LoaderImageListener q, ImageLoader.ImageContainer response) {
        this.listener = q;
        this.container = response;
    }

    @Override
    public void run() {
        this.listener.onResponse(this.container, false);
    }
}

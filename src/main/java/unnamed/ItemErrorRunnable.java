/*
 * Runnable that reports a failed item lookup: run calls the ItemCallback's onError with the stored
 * media id. The browser field is stored but never read here.
 */
package unnamed;

import android.support.v4.media.MediaBrowserCompat;

public class ItemErrorRunnable implements Runnable {
    public final MediaBrowserCompat.c browser;
    public final MediaBrowserCompat.ItemCallback callback;
    public final String mediaId;

    public ItemErrorRunnable(MediaBrowserCompat.c browser, MediaBrowserCompat.ItemCallback callback, String mediaId) {
        this.browser = browser;
        this.callback = callback;
        this.mediaId = mediaId;
    }

    @Override public void run() {
        callback.onError(mediaId);
    }
}

/*
 * Wraps an ItemCallback error report in a Runnable so it can be handed to another thread or
 * handler; run passes only the stored media id to onError.
 */
package unnamed;

import android.support.v4.media.MediaBrowserCompat;

/**
 * Reports an item error for the given media id to the callback.
 */
public class ItemErrorRunnable2 implements Runnable {
    public final MediaBrowserCompat.f connection;
    public final MediaBrowserCompat.ItemCallback callback;
    public final String mediaId;

    public ItemErrorRunnable2(MediaBrowserCompat.f connection, MediaBrowserCompat.ItemCallback itemCallback, String mediaId) {
        this.connection = connection;
        this.callback = itemCallback;
        this.mediaId = mediaId;
    }

    @Override
    public void run() {
        this.callback.onError(this.mediaId);
    }
}

/*
 * Runnable that reports a failed custom media-browser action by calling the callback's onError
 * with the stored action name, the extras and a null result bundle, on whichever thread runs it.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

public class CustomActionErrorTask implements Runnable {
    public final MediaBrowserCompat.f serviceCallbacks;
    public final MediaBrowserCompat.CustomActionCallback callback;
    public final String action;
    public final Bundle extras;

    public CustomActionErrorTask(MediaBrowserCompat.f serviceCallbacks, MediaBrowserCompat.CustomActionCallback callback, String action, Bundle extras) {
        this.serviceCallbacks = serviceCallbacks;
        this.callback = callback;
        this.action = action;
        this.extras = extras;
    }

    @Override
    public void run() {
        callback.onError(action, extras, null);
    }
}

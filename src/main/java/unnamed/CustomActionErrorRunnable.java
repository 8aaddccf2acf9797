/*
 * Captures a custom-action request so that its failure can be reported later. When it runs, it
 * calls the callback's onError with the stored action name and extras, passing null as the result
 * data.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

public class CustomActionErrorRunnable implements Runnable {

    public final MediaBrowserCompat.c browser;
    public final MediaBrowserCompat.CustomActionCallback callback;
    public final String action;
    public final Bundle extras;

    public CustomActionErrorRunnable(MediaBrowserCompat.c browser, MediaBrowserCompat.CustomActionCallback callback, String action, Bundle extras) {
        this.browser = browser;
        this.callback = callback;
        this.action = action;
        this.extras = extras;
    }

    @Override
    public void run() {
        callback.onError(action, extras, null);
    }
}

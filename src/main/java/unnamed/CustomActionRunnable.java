/*
 * Runnable that delivers a custom media-browser action for one client callback: it looks up the
 * callback's binder through the enclosing service's c.get and, on a hit, hands the action, extras,
 * found connection and result receiver to the enclosing service's a call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

public class CustomActionRunnable implements Runnable {
    public final MediaBrowserServiceCompat.g service;
    public final MediaBrowserServiceCompat.h callbacks;
    public final String action;
    public final Bundle extras;
    public final ResultReceiver resultReceiver;

    public CustomActionRunnable(MediaBrowserServiceCompat.g service, MediaBrowserServiceCompat.h callbacks, String action, Bundle extras, ResultReceiver resultReceiver) {
        this.service = service;
        this.callbacks = callbacks;
        this.action = action;
        this.extras = extras;
        this.resultReceiver = resultReceiver;
    }

    public void run() {
        IBinder binder = callbacks.asBinder();
        MediaBrowserServiceCompat.a connection = service.this$0.c.get(binder);
        // A null lookup means no connection is known for this binder, so the action is dropped,
        // nothing is sent to resultReceiver, and only a warning naming the action and extras is
        // logged.
        if (connection == null) {
            Log.w("MBServiceCompat", "sendCustomAction for callback that isn\'t registered action=" + this.action + ", extras=" + this.extras);
        } else {
            service.this$0.a(action, extras, connection, resultReceiver);
        }
    }
}

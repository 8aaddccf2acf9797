/*
 * Runnable that walks every connection registered with the media browser service. For each
 * binder/options pair stored under parentId whose options pass hasDuplicatedItems against the
 * given options, it calls the service's a method with the parent id, the connection and that
 * pair's options.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompatUtils;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.util.Pair;

import java.util.List;

public class NotifyOptionsChildrenRunnable implements Runnable {
    public final MediaBrowserServiceCompat.f serviceImpl;
    public final String parentId;
    public final Bundle options;

    public NotifyOptionsChildrenRunnable(MediaBrowserServiceCompat.f serviceImpl, String parentId, Bundle options) {
        this.serviceImpl = serviceImpl;
        this.parentId = parentId;
        this.options = options;
    }

    @Override
    public void run() {
        for (IBinder binder : this.serviceImpl.this$0.c.keySet()) {
            MediaBrowserServiceCompat.a connection = this.serviceImpl.this$0.c.get(binder);
            List<Pair<IBinder, Bundle>> callbackList = connection.e.get(this.parentId);
            // Connections with no entry for this parent id return null and are skipped.
            if (callbackList != null) {
                for (Pair<IBinder, Bundle> callback : callbackList) {
                    // One parent id can hold several binder/options pairs. Each pair that passes
                    // the check causes its own separate call.
                    if (MediaBrowserCompatUtils.hasDuplicatedItems(this.options, (Bundle) callback.second)) {
                        this.serviceImpl.this$0.a(this.parentId, connection, (Bundle) callback.second);
                    }
                }
            }
        }
    }
}

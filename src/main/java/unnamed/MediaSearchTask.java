package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

/**
 * Search request queued to run later for a media browser client. When it runs, it looks up the
 * client's connection by its callback binder and performs the search only if that client is still
 * registered.
 */
public class MediaSearchTask implements Runnable {
    public final MediaBrowserServiceCompat.ServiceBinderImpl service;
    public final MediaBrowserServiceCompat.ServiceCallbacks callbacks;
    public final String query;
    public final Bundle options;
    public final ResultReceiver resultReceiver;

    public MediaSearchTask(MediaBrowserServiceCompat.ServiceBinderImpl serviceBinder, MediaBrowserServiceCompat.ServiceCallbacks serviceCallbacks, String str, Bundle bundle, ResultReceiver resultReceiver) {
        this.service = serviceBinder;
        this.callbacks = serviceCallbacks;
        this.query = str;
        this.options = bundle;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public void run() {
        IBinder b = this.callbacks.asBinder();
        // The lookup happens at run time, so a client that disconnected after queuing the task is
        // not found.
        MediaBrowserServiceCompat.ConnectionRecord connection = this.service.this$0.mConnections.get(b);
        // performSearch receives the connection record, so results go through that client's
        // registration.
        if (connection != null) {
            this.service.this$0.performSearch(this.query, this.options, connection, this.resultReceiver);
            return;
        }
        // On this path the result receiver is never called here, so the caller gets no result from
        // this task.
        Log.w("MBServiceCompat", "search for callback that isn't registered query=" + this.query);
    }
}

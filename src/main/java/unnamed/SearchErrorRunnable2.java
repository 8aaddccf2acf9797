/*
 * Reports a failed search when run by calling the callback's onError with the query and extras
 * captured at construction, so the report can be queued and run later.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

public class SearchErrorRunnable2 implements Runnable {

    public final MediaBrowserCompat.SearchCallback callback;
    public final String query;
    public final Bundle extras;
    public final MediaBrowserCompat.c connection;


    public SearchErrorRunnable2(MediaBrowserCompat.c connection, MediaBrowserCompat.SearchCallback callback, String query, Bundle extras) {
        this.connection = connection;
        this.callback = callback;
        this.query = query;
        this.extras = extras;
    }


    @Override
    public void run() {
        callback.onError(query, extras);
    }
}

/*
 * Sends media browser search results to a result receiver. A flagged or null result is sent as
 * code -1 with no data. Otherwise the items are packed into a bundle array under search_results
 * and sent with code 0.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.os.ResultReceiver;

import java.util.List;

public class SearchResultCallback3 extends MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> {
    public final MediaBrowserServiceCompat browserService;
    public final ResultReceiver receiver;

    public SearchResultCallback3(MediaBrowserServiceCompat browserService, Object what, ResultReceiver receiver) {
        super(what);
        this.browserService = browserService;
        this.receiver = receiver;
    }

    @Override
    public void a(List<MediaBrowserCompat.MediaItem> list) {
        // flag 4 set or no results: report failure
        if ((a() & 4) != 0 || list == null) {
            this.receiver.send(-1, null);
        } else {
            Bundle bundle = new Bundle();
            // An empty list is not a failure; it is sent with code 0 and a zero-length array.
            bundle.putParcelableArray("search_results", list.toArray(new MediaBrowserCompat.MediaItem[0]));
            this.receiver.send(0, bundle);
        }
    }
}

/*
 * Deferred bitmap fetch for a key and a target size. Calling fetch does no loading itself; it
 * posts a BitmapLoadRunnable, holding this object and the callback, to the main looper. The load
 * therefore runs later on the main thread, even when fetch is called from that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.caltazo.obuservicephone.IFetch;
import com.caltazo.obuservicephone.IFetchCallback;
import com.caltazo.obuservicephone.ImageStorage;

public class MainThreadBitmapFetch implements IFetch<ImageStorage.BitmapFetchResult> {
    public final TrackImageStorage owner;

    public final String key;
    public final int width;
    public final int height;

    public MainThreadBitmapFetch(TrackImageStorage owner, String key, int width, int height) {
        this.owner = owner;
        this.key = key;
        this.width = width;
        this.height = height;
    }

    @Override
    public void fetch(IFetchCallback<ImageStorage.BitmapFetchResult> callback) {
        (new Handler(Looper.getMainLooper())).post(new BitmapLoadRunnable(this, callback));
    }
}

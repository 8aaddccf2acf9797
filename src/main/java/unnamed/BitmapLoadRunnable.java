package unnamed;

import com.caltazo.obuservicephone.IFetchCallback;
import com.caltazo.obuservicephone.ImageStorage;
import com.dalranix.audioplayer.api.HostSetting;

/**
 * Loads a remote track image through the image storage's loader, on the main thread where the
 * loader must be called; ImageResponseListener hands the bitmap (or the failure) to the callback.
 */
public class BitmapLoadRunnable implements Runnable {
    public final MainThreadBitmapFetch fetch;
    public final IFetchCallback<ImageStorage.BitmapFetchResult> callback;

    public BitmapLoadRunnable(MainThreadBitmapFetch fetch, IFetchCallback<ImageStorage.BitmapFetchResult> callback) {
        this.fetch = fetch;
        this.callback = callback;
    }

    @Override
    public void run() {
        TrackImageStorage.getImageLoader(fetch.owner)
                .get(HostSetting.rewrite(fetch.key), new ImageResponseListener(this), fetch.width, fetch.height);
    }
}

package unnamed;

import android.graphics.Bitmap;

import com.caltazo.obuservicephone.IFetch;
import com.caltazo.obuservicephone.IFetchCallback;
import com.caltazo.obuservicephone.ImageStorage;
import com.midero.obuservicebase.action.ActionCode;

/**
 * A track image already decoded from a local file: the fetch answers at once.
 */
public class LocalImageFetch implements IFetch<ImageStorage.BitmapFetchResult> {
    public final TrackImageStorage owner;
    public final Bitmap bitmap;

    public LocalImageFetch(TrackImageStorage owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void fetch(IFetchCallback<ImageStorage.BitmapFetchResult> callback) {
        ImageStorage.BitmapFetchResult result = new ImageStorage.BitmapFetchResult();
        result.result = bitmap;
        result.code = ActionCode.OK;
        callback.onFetch(result);
    }
}

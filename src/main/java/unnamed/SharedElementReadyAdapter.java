/*
 * Bridges the support library's OnSharedElementsReadyListener to the platform version. Each
 * onSharedElementsReady call is forwarded unchanged to the wrapped platform listener; the compat
 * object is kept alongside it.
 */
package unnamed;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.SharedElementCallback;

public class SharedElementReadyAdapter implements SharedElementCallback.OnSharedElementsReadyListener {
    public final android.app.SharedElementCallback.OnSharedElementsReadyListener platformListener;
    public final ActivityCompat.b compat;

    public SharedElementReadyAdapter(ActivityCompat.b compat, android.app.SharedElementCallback.OnSharedElementsReadyListener onSharedElementsReadyListener) {
        this.compat = compat;
        this.platformListener = onSharedElementsReadyListener;
    }

    @Override
    public void onSharedElementsReady() {
        this.platformListener.onSharedElementsReady();
    }
}

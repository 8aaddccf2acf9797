/*
 * Delivers a Bundle to an AsyncResultCallback when run, so the call can be posted to another
 * thread. A RemoteException from the callback is logged through Logger2 and not rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.Logger2;

public final class BundleDispatchRunnable implements Runnable {
    public final AsyncResultCallback target;
    public final Bundle bundle;

    public BundleDispatchRunnable(AsyncResultCallback target, Bundle bundle) {
        this.target = target;
        this.bundle = bundle;
    }

    public final void run() {
        try {
            target.onResult(bundle);
        } catch (RemoteException ex) {
            Logger2.logException(ex);
        }
    }
}

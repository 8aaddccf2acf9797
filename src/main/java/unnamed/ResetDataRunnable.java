/*
 * Runnable that calls zzd with the stored metadata on the service object from zzdr.d(client),
 * logging through client.zzgo().zzjd() when that object is null or the call throws
 * RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzdr;
import com.google.android.gms.measurement.internal.zzh;

public final class ResetDataRunnable implements Runnable {
    public final zzh metadata;
    public final zzdr client;

    public ResetDataRunnable(zzdr client, zzh metadata) {
        this.client = client;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        zzag service = zzdr.d(this.client);
        // With no service it logs and returns early, so zzdr.e is not called.
        if (service == null) {
            this.client.zzgo().zzjd().zzbx("Failed to reset data on the service; null service");
            return;
        }
        try {
            service.zzd(this.metadata);
        } catch (RemoteException e) {
            this.client.zzgo().zzjd().zzg("Failed to reset data on the service", e);
        }
        // Reached after both success and a caught RemoteException.
        zzdr.e(this.client);
    }
}

/*
 * Fetches user properties from the remote service, stores them in a shared AtomicReference and
 * wakes a thread waiting on that same object. When the service is unavailable or the call throws
 * RemoteException, it logs the failure and stores an empty list. The eventName decides which
 * remote overload is called.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzap;
import com.google.android.gms.measurement.internal.zzdr;
import com.google.android.gms.measurement.internal.zzh;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetcher implements Runnable {

    public final zzh appInfo;
    public final zzdr service;
    public final AtomicReference resultHolder;
    public final String eventName;
    public final String origin;
    public final String packageName;
    public final boolean includeInternal;

    public UserPropertiesFetcher(zzdr zzdr, AtomicReference atomicReference, String eventName, String origin, String packageName, boolean includeInternal, zzh appInfo) {
        this.service = zzdr;
        this.resultHolder = atomicReference;
        this.eventName = eventName;
        this.origin = origin;
        this.packageName = packageName;
        this.includeInternal = includeInternal;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        // Holding the monitor for the whole body makes the notify in finally legal and ensures a
        // waiter wakes only after the value is set.
        synchronized (this.resultHolder) {
            try {
                zzag remoteService = zzdr.d(this.service);
                // The early return still passes through finally, so a waiter is notified with the
                // empty list.
                if (remoteService == null) {
                    this.service.zzgo().zzjd().zzd("Failed to get user properties", zzap.zzbv(this.eventName), this.origin, this.packageName);
                    this.resultHolder.set(Collections.emptyList());
                    return;
                }
                // TextUtils.isEmpty treats null as empty, so a null or empty eventName selects the
                // call that takes appInfo, and any other eventName selects the call that starts
                // with eventName.
                if (TextUtils.isEmpty(this.eventName)) {
                    this.resultHolder.set(remoteService.zza(this.origin, this.packageName, this.includeInternal, this.appInfo));
                } else {
                    this.resultHolder.set(remoteService.zza(this.eventName, this.origin, this.packageName, this.includeInternal));
                }
                zzdr.e(this.service);
            } catch (RemoteException e) {
                // This log passes the exception where the null-service log passes packageName.
                this.service.zzgo().zzjd().zzd("Failed to get user properties", zzap.zzbv(this.eventName), this.origin, e);
                this.resultHolder.set(Collections.emptyList());
            } finally {
                // Wakes one waiter on every exit. An exception other than RemoteException also
                // reaches here, leaving resultHolder unchanged.
                this.resultHolder.notify();
            }
        }
    }
}

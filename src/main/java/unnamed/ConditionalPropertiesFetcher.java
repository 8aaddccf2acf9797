/*
 * Loads conditional properties from the remote service into a shared AtomicReference and wakes a
 * thread waiting on it. run holds the reference's monitor throughout and chooses the remote call
 * by whether appId is empty. It stores an empty list when the service is absent or the call throws
 * RemoteException, and it notifies in finally on every path.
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

public final class ConditionalPropertiesFetcher implements Runnable {
  public final AtomicReference resultRef;
  public final zzdr service;
  public final String appId;
  public final String origin;
  public final String name;
  public final zzh config;
  
  public ConditionalPropertiesFetcher(zzdr service, AtomicReference resultRef, String appId, String origin, String name, zzh config) {
    this.service = service;
    this.resultRef = resultRef;
    this.appId = appId;
    this.origin = origin;
    this.name = name;
    this.config = config;
  }
  
  @Override
  public final void run()
  {
    synchronized (resultRef) {
      try {
        zzag remoteService = zzdr.d(this.service);
        if (remoteService == null) {
          this.service.zzgo().zzjd().zzd("Failed to get conditional properties", zzap.zzbv(appId), origin, name);
          resultRef.set(Collections.emptyList());
          // This early return skips zzdr.e, but the finally block still notifies the waiter.
          return;
        } else if (TextUtils.isEmpty(appId)) {
          resultRef.set(remoteService.zza(origin, name, config));
        } else {
          resultRef.set(remoteService.zze(appId, origin, name));
        }
        zzdr.e(this.service);
      } catch (RemoteException e) {
        this.service.zzgo().zzjd().zzd("Failed to get conditional properties", zzap.zzbv(appId), origin, e);
        resultRef.set(Collections.emptyList());
      } finally {
        // notify wakes one waiter and needs the monitor that the enclosing synchronized block
        // holds.
        resultRef.notify(); 
      }
    }
  }
}

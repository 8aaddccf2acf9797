/*
 * Runs a measurement query, stores its result in a shared AtomicReference, and notifies one thread
 * waiting on that reference.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzcs;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultSetter implements Runnable {
  public final zzcs measurementService;
  public final AtomicReference resultHolder;

  @Override
  public final void run() {
    synchronized (resultHolder) {
      try {
        resultHolder.set(
            measurementService.zzgq().zzb(measurementService.zzgf()
                    .b(),
                zzaf.zzakn));
      } finally {
        // Because notify is in finally, a waiting thread is woken even when the query throws.
        // notify must run inside the synchronized block, which holds the monitor it needs.
        resultHolder.notify();
      }
    }
  }

  public SyncResultSetter(zzcs measurementService,
      AtomicReference resultHolder) {
    this.measurementService = measurementService;
    this.resultHolder = resultHolder;
  }
}

/*
 * Takes the zzdr held in the zzef's field c, calls its zzgr, then passes it to zzdr.a with a
 * ComponentName for AppMeasurementService in the same context's package.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.gms.measurement.internal.zzdr;
import com.google.android.gms.measurement.internal.zzef;

  public final class ServiceStarterTask implements Runnable {
  public final zzef service;
  public ServiceStarterTask(zzef service) {
    this.service = service;
  }

  @Override
  public final void run() {
    zzdr measurement = service.c;
    Context context = measurement.getContext();
    service.c.zzgr();
    zzdr.a(measurement, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
  }
}

/*
 * Runnable that calls l on the object obtained from zzbv.a for this service, then passes the
 * request and config to that object's a method.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzbv;
import com.google.android.gms.measurement.internal.zzh;
import com.google.android.gms.measurement.internal.zzl;

public final class MeasurementTask implements Runnable
{
  public final zzbv service;
  public final zzl request;
  public final zzh config;
  
  public MeasurementTask(zzbv service, zzl request, zzh config)
  {
    this.service = service;
    this.request = request;
    this.config = config;
  }
  
  @Override
  public final void run()
  {
    // l runs first, and each of the two steps looks up its target through zzbv.a again rather than
    // caching it.
    zzbv.a(this.service).l();
    zzbv.a(this.service).a(this.request, this.config);
  }
}

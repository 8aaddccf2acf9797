/*
 * Callable that takes a service object, app metadata, a property name and an origin, and returns
 * the value produced by zzjq().a for that package, name and origin.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzbv;
import com.google.android.gms.measurement.internal.zzh;

import java.util.concurrent.Callable;

public final class PropertyFetchCallable implements Callable {
  public final zzbv service;
  public final zzh appMetadata;
  public final String propertyName;
  public final String propertyOrigin;

  public PropertyFetchCallable(zzbv service, zzh appMetadata, String propertyName, String propertyOrigin) {
    this.service = service;
    this.appMetadata = appMetadata;
    this.propertyName = propertyName;
    this.propertyOrigin = propertyOrigin;
  }

  public final Object call() {
    // Every call invokes l() on the object from zzbv.a before that value is fetched.
    zzbv.a(this.service).l();
    return zzbv.a(this.service).zzjq().a(this.appMetadata.packageName, this.propertyName, this.propertyOrigin);
  }
}

/*
 * Callable that calls l() on the object that zzbv.a returns for the service, then returns zzjq().a
 * applied to the app info's package name, in that order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzbv;
import com.google.android.gms.measurement.internal.zzh;

import java.util.concurrent.Callable;

public final class PackageNameFetcher implements Callable {
    public final zzh appInfo;
    public final zzbv service;

    public PackageNameFetcher(zzbv service, zzh appInfo) {
        this.service = service;
        this.appInfo = appInfo;
    }

    @Override
    public final Object call() {
        zzbv.a(this.service).l();
        return zzbv.a(this.service).zzjq().a(this.appInfo.packageName);
    }
}

/*
 * Looks up the stored app record for one package and returns its app instance id, for use with
 * code that runs Callable tasks. The record comes from one of two lookups, chosen by the boolean
 * that zzgq().h(...) returns for the package name.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzfa;
import com.google.android.gms.measurement.internal.zzh;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {

    public final zzfa measurementService;
    public final zzh appInfo;

    public AppInstanceIdCallable(zzfa service, zzh appInfo) {
        this.measurementService = service;
        this.appInfo = appInfo;
    }

    @Override
    public final Object call() {
        AppMetadata firebaseApp;
        if (this.measurementService.zzgq().h(this.appInfo.packageName)) {
            firebaseApp = zzfa.a(this.measurementService, this.appInfo);
        } else {
            firebaseApp = this.measurementService.zzjq().b(this.appInfo.packageName);
        }

        // A missing record is reported with a message through the service and produces null
        // instead of an exception, so callers must handle a null id.
        if (firebaseApp == null) {
            this.measurementService.zzgo().zzjg().zzbx("App info was null when attempting to get app instance id");
            return null;
        } else {
            return firebaseApp.getAppInstanceId();
        }
    }
}

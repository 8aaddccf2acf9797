/*
 * Callable that first calls l on the object returned by zzbv.a for the stored service, then
 * returns zzjq().b applied to the three stored strings in their stored order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzbv;

import java.util.concurrent.Callable;

public final class MeasurementQueryCallable implements Callable {
    public final zzbv service;
    public final String packageName;
    public final String eventName;
    public final String eventParams;

    public MeasurementQueryCallable(zzbv svc, String pkg, String event, String params) {
        service = svc;
        packageName = pkg;
        eventName = event;
        eventParams = params;
    }

    @Override
    public final Object call() {
        zzbv.a(service).l();
        zzbv svc = service;
        return zzbv.a(svc).zzjq().b(packageName, eventName, eventParams);
    }
}

/*
 * Wraps a zzal so that call runs zzal.a(service).i() and returns null, for code that accepts a
 * Callable.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzal;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable<Object> {


    @Override
    public final Object call() {
        zzal.a(service).i();
        return null;
    }


    public final  zzal service;


    public ServiceCallable(zzal service) {
        this.service = service;
    }
}

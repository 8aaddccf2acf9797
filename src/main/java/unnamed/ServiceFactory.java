/*
 * ConfigValues implementation whose create returns a new ServiceClientImpl on each call, ignoring
 * its argument, and whose configure does nothing.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzp;

public final class ServiceFactory implements ConfigValues {

    @Override
    public final ServiceClient create(String str) {
        return new ServiceClientImpl();
    }

    @Override
    public final void configure(zzp zzp) {
    }
}

/*
 * Signal receiver bound to a service wrapper; it overrides no callbacks here, so every signal gets
 * the base receiver's behaviour.
 */
package unnamed;

import com.midero.obuservicelinkservicewrapper.PrivenoServiceWrapper;

import priveno.service.SignalReceiver;

public class ServiceSignalReceiver extends SignalReceiver {
    public final PrivenoServiceWrapper wrapper;

    public ServiceSignalReceiver(PrivenoServiceWrapper privenoServiceWrapper) {
        super();
        this.wrapper = privenoServiceWrapper;
    }
}

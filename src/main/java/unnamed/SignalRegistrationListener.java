/*
 * Result listener that casts an incoming remote result to a registered-signal result and hands it
 * to the stored SignalReceiver's onSignalRegistered.
 */
package unnamed;

import priveno.service.AsyncResult;
import priveno.service.AsyncResultRegisteredSignal;
import priveno.service.IResultListener;
import priveno.service.SignalReceiver;

public final class SignalRegistrationListener implements IResultListener {
    public final PrivenoClient owner;
    public final SignalReceiver receiver;

    public SignalRegistrationListener(PrivenoClient owner, SignalReceiver receiver) {
        this.owner = owner;
        this.receiver = receiver;
    }

    @Override
    public final void onRemoteResult(AsyncResult result) {
        // Any other AsyncResult type makes this cast throw ClassCastException.
        AsyncResultRegisteredSignal signalResult = (AsyncResultRegisteredSignal)result;
        this.receiver.onSignalRegistered(signalResult);
    }
}

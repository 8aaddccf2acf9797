/*
 * Runnable that dispatches one JSON signal to the receivers of a registration, keyed by the owning
 * update task's key. It does the work of SignalRegistry.dispatch later, on whatever thread runs
 * it.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.internal.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalDispatchTask implements Runnable {

    public final CachedJsonUpdateTask owner;
    public final JSONObject signal;
    public final PrivenoClient.SignalRegistration payload;

    public SignalDispatchTask(final CachedJsonUpdateTask owner, final JSONObject signal, final PrivenoClient.SignalRegistration payload) {
        this.owner = owner;
        this.signal = signal;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The signal key is the registration's id; each receiver gets its own parsed signal.
        SignalRegistry.dispatch(owner.key, signal, payload.receivers);
    }
}

package unnamed;

import priveno.service.Signal;
import priveno.service.internal.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalDispatchTask implements Runnable {

    public final SignalOwner owner;
    public final Signal.EnumSignal signal;
    public final SignalRegistry.SignalRegistration payload;

    public SignalDispatchTask(final SignalOwner owner, final Signal.EnumSignal signal, final SignalRegistry.SignalRegistration payload) {
        this.owner = owner;
        this.signal = signal;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            // The signal key comes from the enum constant. payload.signalName is parsed as JSON
            // text, and on malformed text the error is logged and nothing is dispatched.
            SignalDispatcher.dispatch(signal.name(), new JSONObject(payload.signalName), owner.receivers);
        } catch (final JSONException e) {
            Logger2.logException(e);
        }
    }
}

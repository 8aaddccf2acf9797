package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.Suspension signal id to its parser and to SignalReceiver.onManSuspension.
 */
public final class SignalHandler32 extends SignalRegistry.SignalHandler<Signal.Man.Suspension> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.Suspension.Id;
    }

    @Override
    public final Signal.Man.Suspension parse(JSONObject json) throws JSONException {
        return new Signal.Man.Suspension(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.Suspension signal) {
        receiver.onManSuspension(signal);
    }
}

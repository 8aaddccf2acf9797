package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Safety.E_Call signal id to its parser and to SignalReceiver.onSafetyE_Call.
 */
public final class SignalHandler51 extends SignalRegistry.SignalHandler<Signal.Safety.E_Call> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Safety.E_Call.Id;
    }

    @Override
    public final Signal.Safety.E_Call parse(JSONObject json) throws JSONException {
        return new Signal.Safety.E_Call(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Safety.E_Call signal) {
        receiver.onSafetyE_Call(signal);
    }
}

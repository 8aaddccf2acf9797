package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Safety.SafetyMain signal id to its parser and to SignalReceiver.onSafetyMain.
 */
public final class SignalHandler56 extends SignalRegistry.SignalHandler<Signal.Safety.SafetyMain> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Safety.SafetyMain.Id;
    }

    @Override
    public final Signal.Safety.SafetyMain parse(JSONObject json) throws JSONException {
        return new Signal.Safety.SafetyMain(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Safety.SafetyMain signal) {
        receiver.onSafetyMain(signal);
    }
}

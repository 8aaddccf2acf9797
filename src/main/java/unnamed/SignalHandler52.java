package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Safety.ElectronicStability signal id to its parser and to SignalReceiver.onSafetyElectronicStability.
 */
public final class SignalHandler52 extends SignalRegistry.SignalHandler<Signal.Safety.ElectronicStability> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Safety.ElectronicStability.Id;
    }

    @Override
    public final Signal.Safety.ElectronicStability parse(JSONObject json) throws JSONException {
        return new Signal.Safety.ElectronicStability(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Safety.ElectronicStability signal) {
        receiver.onSafetyElectronicStability(signal);
    }
}

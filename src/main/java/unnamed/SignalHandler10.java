package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Advanced.Physiology signal id to its parser and to SignalReceiver.onAdvancedPhysiology.
 */
public final class SignalHandler10 extends SignalRegistry.SignalHandler<Signal.Advanced.Physiology> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Advanced.Physiology.Id;
    }

    @Override
    public final Signal.Advanced.Physiology parse(JSONObject json) throws JSONException {
        return new Signal.Advanced.Physiology(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Advanced.Physiology signal) {
        receiver.onAdvancedPhysiology(signal);
    }
}

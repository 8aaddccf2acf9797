package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.IgnitionSwitch signal id to its parser and to SignalReceiver.onManIgnitionSwitch.
 */
public final class SignalHandler25 extends SignalRegistry.SignalHandler<Signal.Man.IgnitionSwitch> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.IgnitionSwitch.Id;
    }

    @Override
    public final Signal.Man.IgnitionSwitch parse(JSONObject json) throws JSONException {
        return new Signal.Man.IgnitionSwitch(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.IgnitionSwitch signal) {
        receiver.onManIgnitionSwitch(signal);
    }
}

package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.WiperControl signal id to its parser and to SignalReceiver.onManWiperControl.
 */
public final class SignalHandler37 extends SignalRegistry.SignalHandler<Signal.Man.WiperControl> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.WiperControl.Id;
    }

    @Override
    public final Signal.Man.WiperControl parse(JSONObject json) throws JSONException {
        return new Signal.Man.WiperControl(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.WiperControl signal) {
        receiver.onManWiperControl(signal);
    }
}

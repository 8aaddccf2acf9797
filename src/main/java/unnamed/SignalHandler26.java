package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.InteriorLamp signal id to its parser and to SignalReceiver.onManInteriorLamp.
 */
public final class SignalHandler26 extends SignalRegistry.SignalHandler<Signal.Man.InteriorLamp> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.InteriorLamp.Id;
    }

    @Override
    public final Signal.Man.InteriorLamp parse(JSONObject json) throws JSONException {
        return new Signal.Man.InteriorLamp(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.InteriorLamp signal) {
        receiver.onManInteriorLamp(signal);
    }
}

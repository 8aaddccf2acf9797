package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.Transmission signal id to its parser and to SignalReceiver.onManTransmission.
 */
public final class SignalHandler34 extends SignalRegistry.SignalHandler<Signal.Man.Transmission> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.Transmission.Id;
    }

    @Override
    public final Signal.Man.Transmission parse(JSONObject json) throws JSONException {
        return new Signal.Man.Transmission(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.Transmission signal) {
        receiver.onManTransmission(signal);
    }
}

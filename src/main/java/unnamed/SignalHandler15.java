package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.BrakePedal signal id to its parser and to SignalReceiver.onManBrakePedal.
 */
public final class SignalHandler15 extends SignalRegistry.SignalHandler<Signal.Man.BrakePedal> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.BrakePedal.Id;
    }

    @Override
    public final Signal.Man.BrakePedal parse(JSONObject json) throws JSONException {
        return new Signal.Man.BrakePedal(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.BrakePedal signal) {
        receiver.onManBrakePedal(signal);
    }
}

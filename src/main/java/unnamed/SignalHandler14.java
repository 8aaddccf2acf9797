package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.AcceleratorPedal signal id to its parser and to SignalReceiver.onManAcceleratorPedal.
 */
public final class SignalHandler14 extends SignalRegistry.SignalHandler<Signal.Man.AcceleratorPedal> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.AcceleratorPedal.Id;
    }

    @Override
    public final Signal.Man.AcceleratorPedal parse(JSONObject json) throws JSONException {
        return new Signal.Man.AcceleratorPedal(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.AcceleratorPedal signal) {
        receiver.onManAcceleratorPedal(signal);
    }
}

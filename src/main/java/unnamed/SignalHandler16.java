package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.ClutchPedal signal id to its parser and to SignalReceiver.onManClutchPedal.
 */
public final class SignalHandler16 extends SignalRegistry.SignalHandler<Signal.Man.ClutchPedal> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.ClutchPedal.Id;
    }

    @Override
    public final Signal.Man.ClutchPedal parse(JSONObject json) throws JSONException {
        return new Signal.Man.ClutchPedal(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.ClutchPedal signal) {
        receiver.onManClutchPedal(signal);
    }
}

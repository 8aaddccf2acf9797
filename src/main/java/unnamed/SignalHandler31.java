package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.SteeringWheel signal id to its parser and to SignalReceiver.onManSteeringWheel.
 */
public final class SignalHandler31 extends SignalRegistry.SignalHandler<Signal.Man.SteeringWheel> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.SteeringWheel.Id;
    }

    @Override
    public final Signal.Man.SteeringWheel parse(JSONObject json) throws JSONException {
        return new Signal.Man.SteeringWheel(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.SteeringWheel signal) {
        receiver.onManSteeringWheel(signal);
    }
}

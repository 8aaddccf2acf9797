package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.ParkBrake signal id to its parser and to SignalReceiver.onManParkBrake.
 */
public final class SignalHandler27 extends SignalRegistry.SignalHandler<Signal.Man.ParkBrake> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.ParkBrake.Id;
    }

    @Override
    public final Signal.Man.ParkBrake parse(JSONObject json) throws JSONException {
        return new Signal.Man.ParkBrake(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.ParkBrake signal) {
        receiver.onManParkBrake(signal);
    }
}

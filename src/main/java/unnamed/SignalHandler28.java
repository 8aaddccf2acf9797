package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.ParkBrake2 signal id to its parser and to SignalReceiver.onManParkBrake2.
 */
public final class SignalHandler28 extends SignalRegistry.SignalHandler<Signal.Man.ParkBrake2> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.ParkBrake2.Id;
    }

    @Override
    public final Signal.Man.ParkBrake2 parse(JSONObject json) throws JSONException {
        return new Signal.Man.ParkBrake2(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.ParkBrake2 signal) {
        receiver.onManParkBrake2(signal);
    }
}

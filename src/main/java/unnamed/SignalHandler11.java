package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Advanced.SeatDetect signal id to its parser and to SignalReceiver.onAdvancedSeatDetect.
 */
public final class SignalHandler11 extends SignalRegistry.SignalHandler<Signal.Advanced.SeatDetect> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Advanced.SeatDetect.Id;
    }

    @Override
    public final Signal.Advanced.SeatDetect parse(JSONObject json) throws JSONException {
        return new Signal.Advanced.SeatDetect(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Advanced.SeatDetect signal) {
        receiver.onAdvancedSeatDetect(signal);
    }
}

package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Safety.SeatBelt signal id to its parser and to SignalReceiver.onSafetySeatBelt.
 */
public final class SignalHandler57 extends SignalRegistry.SignalHandler<Signal.Safety.SeatBelt> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Safety.SeatBelt.Id;
    }

    @Override
    public final Signal.Safety.SeatBelt parse(JSONObject json) throws JSONException {
        return new Signal.Safety.SeatBelt(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Safety.SeatBelt signal) {
        receiver.onSafetySeatBelt(signal);
    }
}

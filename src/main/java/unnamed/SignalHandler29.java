package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.PowerSeat signal id to its parser and to SignalReceiver.onManPowerSeat.
 */
public final class SignalHandler29 extends SignalRegistry.SignalHandler<Signal.Man.PowerSeat> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.PowerSeat.Id;
    }

    @Override
    public final Signal.Man.PowerSeat parse(JSONObject json) throws JSONException {
        return new Signal.Man.PowerSeat(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.PowerSeat signal) {
        receiver.onManPowerSeat(signal);
    }
}

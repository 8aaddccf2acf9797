package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Safety.HillDescentControl signal id to its parser and to SignalReceiver.onSafetyHillDecentControl.
 */
public final class SignalHandler53 extends SignalRegistry.SignalHandler<Signal.Safety.HillDescentControl> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Safety.HillDescentControl.Id;
    }

    @Override
    public final Signal.Safety.HillDescentControl parse(JSONObject json) throws JSONException {
        return new Signal.Safety.HillDescentControl(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Safety.HillDescentControl signal) {
        receiver.onSafetyHillDecentControl(signal);
    }
}

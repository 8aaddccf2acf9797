package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Performace.OilPress signal id to its parser and to SignalReceiver.onPerformaceOilPress.
 */
public final class SignalHandler45 extends SignalRegistry.SignalHandler<Signal.Performace.OilPress> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Performace.OilPress.Id;
    }

    @Override
    public final Signal.Performace.OilPress parse(JSONObject json) throws JSONException {
        return new Signal.Performace.OilPress(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Performace.OilPress signal) {
        receiver.onPerformaceOilPress(signal);
    }
}

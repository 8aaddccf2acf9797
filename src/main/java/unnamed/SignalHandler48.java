package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Performace.TurboPress signal id to its parser and to SignalReceiver.onPerformaceTurboPress.
 */
public final class SignalHandler48 extends SignalRegistry.SignalHandler<Signal.Performace.TurboPress> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Performace.TurboPress.Id;
    }

    @Override
    public final Signal.Performace.TurboPress parse(JSONObject json) throws JSONException {
        return new Signal.Performace.TurboPress(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Performace.TurboPress signal) {
        receiver.onPerformaceTurboPress(signal);
    }
}

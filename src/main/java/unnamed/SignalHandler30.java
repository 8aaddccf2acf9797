package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.StartStopSystem signal id to its parser and to SignalReceiver.onManStartStopSystem.
 */
public final class SignalHandler30 extends SignalRegistry.SignalHandler<Signal.Man.StartStopSystem> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.StartStopSystem.Id;
    }

    @Override
    public final Signal.Man.StartStopSystem parse(JSONObject json) throws JSONException {
        return new Signal.Man.StartStopSystem(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.StartStopSystem signal) {
        receiver.onManStartStopSystem(signal);
    }
}

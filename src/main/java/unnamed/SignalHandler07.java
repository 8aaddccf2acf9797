package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Acoustic.Repeat signal id to its parser and to SignalReceiver.onAcousticRepeat.
 */
public final class SignalHandler07 extends SignalRegistry.SignalHandler<Signal.Acoustic.Repeat> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Acoustic.Repeat.Id;
    }

    @Override
    public final Signal.Acoustic.Repeat parse(JSONObject json) throws JSONException {
        return new Signal.Acoustic.Repeat(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Acoustic.Repeat signal) {
        receiver.onAcousticRepeat(signal);
    }
}

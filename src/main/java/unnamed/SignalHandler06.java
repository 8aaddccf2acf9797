package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Acoustic.Random signal id to its parser and to SignalReceiver.onAcousticRandom.
 */
public final class SignalHandler06 extends SignalRegistry.SignalHandler<Signal.Acoustic.Random> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Acoustic.Random.Id;
    }

    @Override
    public final Signal.Acoustic.Random parse(JSONObject json) throws JSONException {
        return new Signal.Acoustic.Random(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Acoustic.Random signal) {
        receiver.onAcousticRandom(signal);
    }
}

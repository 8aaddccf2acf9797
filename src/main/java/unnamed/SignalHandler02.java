package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Acoustic.ListenPosition signal id to its parser and to SignalReceiver.onAcousticListenPosition.
 */
public final class SignalHandler02 extends SignalRegistry.SignalHandler<Signal.Acoustic.ListenPosition> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Acoustic.ListenPosition.Id;
    }

    @Override
    public final Signal.Acoustic.ListenPosition parse(JSONObject json) throws JSONException {
        return new Signal.Acoustic.ListenPosition(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Acoustic.ListenPosition signal) {
        receiver.onAcousticListenPosition(signal);
    }
}

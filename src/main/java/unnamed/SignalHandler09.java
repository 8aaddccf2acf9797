package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Advanced.BodyCamera signal id to its parser and to SignalReceiver.onAdvancedBodyCamera.
 */
public final class SignalHandler09 extends SignalRegistry.SignalHandler<Signal.Advanced.BodyCamera> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Advanced.BodyCamera.Id;
    }

    @Override
    public final Signal.Advanced.BodyCamera parse(JSONObject json) throws JSONException {
        return new Signal.Advanced.BodyCamera(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Advanced.BodyCamera signal) {
        receiver.onAdvancedBodyCamera(signal);
    }
}

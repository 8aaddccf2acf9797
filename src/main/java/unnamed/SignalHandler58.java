package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Security.SecurityMain signal id to its parser and to SignalReceiver.onSecurityMain.
 */
public final class SignalHandler58 extends SignalRegistry.SignalHandler<Signal.Security.SecurityMain> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Security.SecurityMain.Id;
    }

    @Override
    public final Signal.Security.SecurityMain parse(JSONObject json) throws JSONException {
        return new Signal.Security.SecurityMain(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Security.SecurityMain signal) {
        receiver.onSecurityMain(signal);
    }
}

package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Safety.LdwsStatus signal id to its parser and to SignalReceiver.onSafetyLdwsStatus.
 */
public final class SignalHandler55 extends SignalRegistry.SignalHandler<Signal.Safety.LdwsStatus> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Safety.LdwsStatus.Id;
    }

    @Override
    public final Signal.Safety.LdwsStatus parse(JSONObject json) throws JSONException {
        return new Signal.Safety.LdwsStatus(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Safety.LdwsStatus signal) {
        receiver.onSafetyLdwsStatus(signal);
    }
}

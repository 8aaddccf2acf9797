package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Safety.DriverAssistance signal id to its parser and to SignalReceiver.onSafetyDriverAssistance.
 */
public final class SignalHandler50 extends SignalRegistry.SignalHandler<Signal.Safety.DriverAssistance> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Safety.DriverAssistance.Id;
    }

    @Override
    public final Signal.Safety.DriverAssistance parse(JSONObject json) throws JSONException {
        return new Signal.Safety.DriverAssistance(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Safety.DriverAssistance signal) {
        receiver.onSafetyDriverAssistance(signal);
    }
}

package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Advanced.TrafficSpan signal id to its parser and to SignalReceiver.onAdvancedTrafficSpan.
 */
public final class SignalHandler13 extends SignalRegistry.SignalHandler<Signal.Advanced.TrafficSpan> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Advanced.TrafficSpan.Id;
    }

    @Override
    public final Signal.Advanced.TrafficSpan parse(JSONObject json) throws JSONException {
        return new Signal.Advanced.TrafficSpan(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Advanced.TrafficSpan signal) {
        receiver.onAdvancedTrafficSpan(signal);
    }
}

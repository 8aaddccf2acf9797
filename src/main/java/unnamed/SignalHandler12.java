package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Advanced.TrafficRoad signal id to its parser and to SignalReceiver.onAdvancedTrafficRoad.
 */
public final class SignalHandler12 extends SignalRegistry.SignalHandler<Signal.Advanced.TrafficRoad> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Advanced.TrafficRoad.Id;
    }

    @Override
    public final Signal.Advanced.TrafficRoad parse(JSONObject json) throws JSONException {
        return new Signal.Advanced.TrafficRoad(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Advanced.TrafficRoad signal) {
        receiver.onAdvancedTrafficRoad(signal);
    }
}

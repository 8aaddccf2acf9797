package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Advanced.AirQuality signal id to its parser and to SignalReceiver.onAdvancedAirQuality.
 */
public final class SignalHandler08 extends SignalRegistry.SignalHandler<Signal.Advanced.AirQuality> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Advanced.AirQuality.Id;
    }

    @Override
    public final Signal.Advanced.AirQuality parse(JSONObject json) throws JSONException {
        return new Signal.Advanced.AirQuality(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Advanced.AirQuality signal) {
        receiver.onAdvancedAirQuality(signal);
    }
}

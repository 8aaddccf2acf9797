package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Vehicle.Temperature signal id to its parser and to SignalReceiver.onVehicleTemperature.
 */
public final class SignalHandler70 extends SignalRegistry.SignalHandler<Signal.Vehicle.Temperature> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Vehicle.Temperature.Id;
    }

    @Override
    public final Signal.Vehicle.Temperature parse(JSONObject json) throws JSONException {
        return new Signal.Vehicle.Temperature(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Vehicle.Temperature signal) {
        receiver.onVehicleTemperature(signal);
    }
}

package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Vehicle.Fuel signal id to its parser and to SignalReceiver.onVehicleFuel.
 */
public final class SignalHandler62 extends SignalRegistry.SignalHandler<Signal.Vehicle.Fuel> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Vehicle.Fuel.Id;
    }

    @Override
    public final Signal.Vehicle.Fuel parse(JSONObject json) throws JSONException {
        return new Signal.Vehicle.Fuel(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Vehicle.Fuel signal) {
        receiver.onVehicleFuel(signal);
    }
}

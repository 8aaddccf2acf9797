package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Vehicle.FuelConsumption signal id to its parser and to SignalReceiver.onVehicleFuelConsumption.
 */
public final class SignalHandler64 extends SignalRegistry.SignalHandler<Signal.Vehicle.FuelConsumption> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Vehicle.FuelConsumption.Id;
    }

    @Override
    public final Signal.Vehicle.FuelConsumption parse(JSONObject json) throws JSONException {
        return new Signal.Vehicle.FuelConsumption(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Vehicle.FuelConsumption signal) {
        receiver.onVehicleFuelConsumption(signal);
    }
}

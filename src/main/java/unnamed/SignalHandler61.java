package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Vehicle.Doors signal id to its parser and to SignalReceiver.onVehicleDoors.
 */
public final class SignalHandler61 extends SignalRegistry.SignalHandler<Signal.Vehicle.Doors> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Vehicle.Doors.Id;
    }

    @Override
    public final Signal.Vehicle.Doors parse(JSONObject json) throws JSONException {
        return new Signal.Vehicle.Doors(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Vehicle.Doors signal) {
        receiver.onVehicleDoors(signal);
    }
}

package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Vehicle.DoorLock signal id to its parser and to SignalReceiver.onVehicleDoorLock.
 */
public final class SignalHandler59 extends SignalRegistry.SignalHandler<Signal.Vehicle.DoorLock> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Vehicle.DoorLock.Id;
    }

    @Override
    public final Signal.Vehicle.DoorLock parse(JSONObject json) throws JSONException {
        return new Signal.Vehicle.DoorLock(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Vehicle.DoorLock signal) {
        receiver.onVehicleDoorLock(signal);
    }
}

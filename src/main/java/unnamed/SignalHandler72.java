package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Vehicle.Yaw signal id to its parser and to SignalReceiver.onVehicleYaw.
 */
public final class SignalHandler72 extends SignalRegistry.SignalHandler<Signal.Vehicle.Yaw> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Vehicle.Yaw.Id;
    }

    @Override
    public final Signal.Vehicle.Yaw parse(JSONObject json) throws JSONException {
        return new Signal.Vehicle.Yaw(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Vehicle.Yaw signal) {
        receiver.onVehicleYaw(signal);
    }
}

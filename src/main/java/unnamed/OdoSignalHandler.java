/*
 * Signal handler for the vehicle odometer signal: it reports the Odo signal id, builds a
 * Signal.Vehicle.Odo from JSON and hands it to the receiver's onVehicleOdo.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class OdoSignalHandler extends SignalRegistry.SignalHandler {
    public OdoSignalHandler() {
        super((byte) 0);
    }

    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Vehicle.Odo.Id;
    }

    @Override
    public final Signal parse(JSONObject jsonObject) throws JSONException {
        return new Signal.Vehicle.Odo(jsonObject);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal signal) {
        // The cast expects signals built by parse for this id; any other Signal type throws
        // ClassCastException.
        receiver.onVehicleOdo((Signal.Vehicle.Odo) signal);
    }
}

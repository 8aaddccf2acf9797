/*
 * Registry handler for the vehicle RPM signal. It identifies its type by the Rpm Id, builds an Rpm
 * signal from JSON data, and dispatches parsed signals to a receiver's onVehicleRpm.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class RpmSignalHandler extends SignalRegistry.SignalHandler {
    public RpmSignalHandler() {
        super((byte)0);
    }

    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Vehicle.Rpm.Id;
    }

    @Override
    public final Signal parse(JSONObject data) throws JSONException {
        return new Signal.Vehicle.Rpm(data);
    }

    @Override
    public final void notifyReceiver(SignalReceiver listener, Signal signal) {
        // The cast expects a signal produced by parse; any other Signal type throws
        // ClassCastException.
        listener.onVehicleRpm((Signal.Vehicle.Rpm)signal);
    }
}

/*
 * Signal handler for the vehicle fuel cap signal: signalType gives its id, parse builds a FuelCap
 * from JSON, and notifyReceiver delivers it to the receiver's onVehicleFuelCap.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class FuelCapSignalHandler extends SignalRegistry.SignalHandler {
    public FuelCapSignalHandler() {
        super((byte) 0);
    }

    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Vehicle.FuelCap.Id;
    }

    @Override
    public final Signal parse(final JSONObject p)
            throws JSONException {
        return new Signal.Vehicle.FuelCap(p);
    }

    @Override
    public final void notifyReceiver(final SignalReceiver receiver, final Signal e) {
        // e must be a FuelCap, since any other signal throws ClassCastException here.
        receiver.onVehicleFuelCap((Signal.Vehicle.FuelCap) e);
    }
}

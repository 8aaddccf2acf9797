/*
 * Registry handler for the vehicle door-lock-2 signal. It reports its signal id, parses JSON into
 * the typed signal, and forwards that signal to the receiver's matching callback.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoorLock2Handler extends SignalRegistry.SignalHandler {
    public DoorLock2Handler() {
        super((byte) 0);
    }

    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Vehicle.DoorLock2.Id;
    }

    @Override
    public final Signal parse(JSONObject signal) throws JSONException {
        return new Signal.Vehicle.DoorLock2(signal);
    }

    @Override
    public final void notifyReceiver(SignalReceiver listener, Signal signal) {
        // The cast throws ClassCastException if a signal of another type is passed.
        listener.onVehicleDoorLock2((Signal.Vehicle.DoorLock2) signal);
    }
}

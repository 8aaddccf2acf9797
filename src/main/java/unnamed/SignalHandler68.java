package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Vehicle.SideMirror signal id to its parser and to SignalReceiver.onVehicleSideMirror.
 */
public final class SignalHandler68 extends SignalRegistry.SignalHandler<Signal.Vehicle.SideMirror> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Vehicle.SideMirror.Id;
    }

    @Override
    public final Signal.Vehicle.SideMirror parse(JSONObject json) throws JSONException {
        return new Signal.Vehicle.SideMirror(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Vehicle.SideMirror signal) {
        receiver.onVehicleSideMirror(signal);
    }
}

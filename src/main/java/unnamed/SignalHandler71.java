package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Vehicle.Window signal id to its parser and to SignalReceiver.onVehicleWindow.
 */
public final class SignalHandler71 extends SignalRegistry.SignalHandler<Signal.Vehicle.Window> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Vehicle.Window.Id;
    }

    @Override
    public final Signal.Vehicle.Window parse(JSONObject json) throws JSONException {
        return new Signal.Vehicle.Window(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Vehicle.Window signal) {
        receiver.onVehicleWindow(signal);
    }
}

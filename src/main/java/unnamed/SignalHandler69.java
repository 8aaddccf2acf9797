package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Vehicle.SunroofCoverage signal id to its parser and to SignalReceiver.onVehicleSunroofCoverage.
 */
public final class SignalHandler69 extends SignalRegistry.SignalHandler<Signal.Vehicle.SunroofCoverage> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Vehicle.SunroofCoverage.Id;
    }

    @Override
    public final Signal.Vehicle.SunroofCoverage parse(JSONObject json) throws JSONException {
        return new Signal.Vehicle.SunroofCoverage(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Vehicle.SunroofCoverage signal) {
        receiver.onVehicleSunroofCoverage(signal);
    }
}

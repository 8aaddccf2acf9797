package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Safety.AutonomousEmergencyBrake signal id to its parser and to SignalReceiver.onSafetyAutomotousEmergencyBrake.
 */
public final class SignalHandler49 extends SignalRegistry.SignalHandler<Signal.Safety.AutonomousEmergencyBrake> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Safety.AutonomousEmergencyBrake.Id;
    }

    @Override
    public final Signal.Safety.AutonomousEmergencyBrake parse(JSONObject json) throws JSONException {
        return new Signal.Safety.AutonomousEmergencyBrake(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Safety.AutonomousEmergencyBrake signal) {
        receiver.onSafetyAutomotousEmergencyBrake(signal);
    }
}

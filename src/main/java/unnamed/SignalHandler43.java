package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Performace.BattVoltage signal id to its parser and to SignalReceiver.onPerformaceBattVoltage.
 */
public final class SignalHandler43 extends SignalRegistry.SignalHandler<Signal.Performace.BattVoltage> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Performace.BattVoltage.Id;
    }

    @Override
    public final Signal.Performace.BattVoltage parse(JSONObject json) throws JSONException {
        return new Signal.Performace.BattVoltage(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Performace.BattVoltage signal) {
        receiver.onPerformaceBattVoltage(signal);
    }
}

package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Performace.OilTemp signal id to its parser and to SignalReceiver.onPerformaceOilTemp.
 */
public final class SignalHandler46 extends SignalRegistry.SignalHandler<Signal.Performace.OilTemp> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Performace.OilTemp.Id;
    }

    @Override
    public final Signal.Performace.OilTemp parse(JSONObject json) throws JSONException {
        return new Signal.Performace.OilTemp(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Performace.OilTemp signal) {
        receiver.onPerformaceOilTemp(signal);
    }
}

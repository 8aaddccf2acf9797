package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Performace.ManifoldPressure signal id to its parser and to SignalReceiver.onPerformaceManifoldPressure.
 */
public final class SignalHandler44 extends SignalRegistry.SignalHandler<Signal.Performace.ManifoldPressure> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Performace.ManifoldPressure.Id;
    }

    @Override
    public final Signal.Performace.ManifoldPressure parse(JSONObject json) throws JSONException {
        return new Signal.Performace.ManifoldPressure(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Performace.ManifoldPressure signal) {
        receiver.onPerformaceManifoldPressure(signal);
    }
}

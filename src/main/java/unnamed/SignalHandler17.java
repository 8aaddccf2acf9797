package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.CruiseControl signal id to its parser and to SignalReceiver.onManCruiseControl.
 */
public final class SignalHandler17 extends SignalRegistry.SignalHandler<Signal.Man.CruiseControl> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.CruiseControl.Id;
    }

    @Override
    public final Signal.Man.CruiseControl parse(JSONObject json) throws JSONException {
        return new Signal.Man.CruiseControl(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.CruiseControl signal) {
        receiver.onManCruiseControl(signal);
    }
}

package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.Dimmer signal id to its parser and to SignalReceiver.onManDimmer.
 */
public final class SignalHandler20 extends SignalRegistry.SignalHandler<Signal.Man.Dimmer> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.Dimmer.Id;
    }

    @Override
    public final Signal.Man.Dimmer parse(JSONObject json) throws JSONException {
        return new Signal.Man.Dimmer(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.Dimmer signal) {
        receiver.onManDimmer(signal);
    }
}

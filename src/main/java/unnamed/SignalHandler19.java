package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.DigitalVideoBroadcast signal id to its parser and to SignalReceiver.onManDigitalVideoBroadcast.
 */
public final class SignalHandler19 extends SignalRegistry.SignalHandler<Signal.Man.DigitalVideoBroadcast> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.DigitalVideoBroadcast.Id;
    }

    @Override
    public final Signal.Man.DigitalVideoBroadcast parse(JSONObject json) throws JSONException {
        return new Signal.Man.DigitalVideoBroadcast(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.DigitalVideoBroadcast signal) {
        receiver.onManDigitalVideoBroadcast(signal);
    }
}

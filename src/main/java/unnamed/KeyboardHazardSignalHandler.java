/*
 * Signal handler for the Man.Hazard signal: signalType gives its id, parse builds a Hazard from
 * JSON, and notifyReceiver delivers it to the receiver's onManHazard.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeyboardHazardSignalHandler extends SignalRegistry.SignalHandler {
    public KeyboardHazardSignalHandler() {
        super((byte) 0);
    }

    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.Hazard.Id;
    }

    @Override
    public final Signal parse(final JSONObject p)
            throws JSONException {
        return new Signal.Man.Hazard(p);
    }

    @Override
    public final void notifyReceiver(final SignalReceiver receiver, final Signal e) {
        // e must be a Man.Hazard, since any other signal throws ClassCastException here.
        receiver.onManHazard((Signal.Man.Hazard) e);
    }
}

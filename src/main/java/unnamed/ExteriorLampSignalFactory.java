/*
 * Handler for the exterior-lamp signal. It reports the signal id, builds a Signal.Man.ExteriorLamp
 * from a JSON object, and hands a parsed signal to the receiver's onManExteriorLamp.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExteriorLampSignalFactory extends SignalRegistry.SignalHandler {
    public ExteriorLampSignalFactory() {
        super((byte) 0);
    }

    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.ExteriorLamp.Id;
    }

    @Override
    public final Signal parse(JSONObject object) throws JSONException {
        return new Signal.Man.ExteriorLamp(object);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal signal) {
        // The cast throws ClassCastException for any other signal type, so only signals made by
        // parse belong here.
        receiver.onManExteriorLamp((Signal.Man.ExteriorLamp) signal);
    }
}

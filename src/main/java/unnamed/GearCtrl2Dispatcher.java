/*
 * Binds the GearCtrl2 signal kind to its handling: signalType gives the id used to match it, parse
 * builds the signal from JSON, and notifyReceiver hands it to the receiver's matching callback.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class GearCtrl2Dispatcher extends SignalRegistry.SignalHandler {

    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.GearCtrl2.Id;
    }

    @Override
    public final Signal parse(JSONObject data) throws JSONException {
        return new Signal.Man.GearCtrl2(data);
    }

    @Override
    public final void notifyReceiver(SignalReceiver r, Signal s) {
        // The cast holds only for signals produced by this handler's parse; any other Signal
        // subtype throws ClassCastException.
        r.onManGearCtrl2((Signal.Man.GearCtrl2)s);
    }
}

/*
 * Signal handler that ties the CruiseControl2 signal id to its JSON parser and to its receiver
 * callback.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class CruiseControl2Handler extends SignalRegistry.SignalHandler {

    public CruiseControl2Handler() {
        super((byte) 0);
    }


    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.CruiseControl2.Id;
    }

    @Override
    public final Signal parse(JSONObject json) throws JSONException {
        return new Signal.Man.CruiseControl2(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver listener, Signal signal) {
        // The cast assumes parse produced the signal; any other Signal subtype throws
        // ClassCastException.
        listener.onManCruiseControl2((Signal.Man.CruiseControl2) signal);
    }
}

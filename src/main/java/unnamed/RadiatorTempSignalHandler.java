/*
 * Signal handler for the radiator temperature performance signal: it reports the RadiatorTemp id,
 * parses JSON into a Signal.Performace.RadiatorTemp and passes it to the receiver's
 * onPerformaceRadiatorTemp.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class RadiatorTempSignalHandler extends SignalRegistry.SignalHandler {
    public RadiatorTempSignalHandler() {
        super((byte) 0);
    }

    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Performace.RadiatorTemp.Id;}

    @Override
    public final Signal parse(JSONObject jsonObject) throws JSONException {
        return new Signal.Performace.RadiatorTemp(jsonObject);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal signal) {
        // Signals of any other type than the one parse builds throw ClassCastException at this
        // cast.
        receiver.onPerformaceRadiatorTemp((Signal.Performace.RadiatorTemp) signal);
    }
}

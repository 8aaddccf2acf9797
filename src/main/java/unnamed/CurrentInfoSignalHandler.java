/*
 * Registry entry for the navigation current-info signal. It reports the signal id, builds a
 * Signal.Navigation.CurrentInfo from JSON, and forwards parsed signals to the receiver's
 * onNavigatorCurrentInfo.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class CurrentInfoSignalHandler extends SignalRegistry.SignalHandler {
    public CurrentInfoSignalHandler() {
        super((byte) 0);
    }

    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Navigation.CurrentInfo.Id;
    }

    @Override
    public final Signal parse(JSONObject json) throws JSONException {
        return new Signal.Navigation.CurrentInfo(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal signal) {
        // The cast expects a signal produced by parse above. Any other Signal type would throw
        // ClassCastException.
        receiver.onNavigatorCurrentInfo((Signal.Navigation.CurrentInfo) signal);
    }
}

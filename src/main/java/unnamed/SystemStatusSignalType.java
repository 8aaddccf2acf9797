/*
 * Handler for the navigation system-status signal. It names the signal id, builds a
 * Signal.Navigation.SystemStatus from the signal's JSON, and delivers it to a SignalReceiver
 * through onNavigatorSystemStatus.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class SystemStatusSignalType extends SignalRegistry.SignalHandler {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Navigation.SystemStatus.Id;
    }

    @Override
    public final Signal parse(JSONObject signalObject) throws JSONException {
        return new Signal.Navigation.SystemStatus(signalObject);
    }

    @Override
    public final void notifyReceiver(SignalReceiver target, Signal signal) {
        // The signal must be a Signal.Navigation.SystemStatus, or this cast throws
        // ClassCastException.
        target.onNavigatorSystemStatus(
                (Signal.Navigation.SystemStatus) signal);
    }
}

package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Navigation.LbsWarning signal id to its parser and to SignalReceiver.onNavigatorLbsWarning.
 */
public final class SignalHandler40 extends SignalRegistry.SignalHandler<Signal.Navigation.LbsWarning> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Navigation.LbsWarning.Id;
    }

    @Override
    public final Signal.Navigation.LbsWarning parse(JSONObject json) throws JSONException {
        return new Signal.Navigation.LbsWarning(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Navigation.LbsWarning signal) {
        receiver.onNavigatorLbsWarning(signal);
    }
}

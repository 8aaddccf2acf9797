package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Navigation.DestInfo signal id to its parser and to SignalReceiver.onNavigatorDestInfo.
 */
public final class SignalHandler39 extends SignalRegistry.SignalHandler<Signal.Navigation.DestInfo> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Navigation.DestInfo.Id;
    }

    @Override
    public final Signal.Navigation.DestInfo parse(JSONObject json) throws JSONException {
        return new Signal.Navigation.DestInfo(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Navigation.DestInfo signal) {
        receiver.onNavigatorDestInfo(signal);
    }
}

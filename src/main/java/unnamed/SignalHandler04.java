package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Acoustic.Radio.Favorite signal id to its parser and to SignalReceiver.onAcousticRadioFavorite.
 */
public final class SignalHandler04 extends SignalRegistry.SignalHandler<Signal.Acoustic.Radio.Favorite> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Acoustic.Radio.Favorite.Id;
    }

    @Override
    public final Signal.Acoustic.Radio.Favorite parse(JSONObject json) throws JSONException {
        return new Signal.Acoustic.Radio.Favorite(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Acoustic.Radio.Favorite signal) {
        receiver.onAcousticRadioFavorite(signal);
    }
}

package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.GearCtrl signal id to its parser and to SignalReceiver.onManGearCtrl.
 */
public final class SignalHandler22 extends SignalRegistry.SignalHandler<Signal.Man.GearCtrl> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.GearCtrl.Id;
    }

    @Override
    public final Signal.Man.GearCtrl parse(JSONObject json) throws JSONException {
        return new Signal.Man.GearCtrl(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.GearCtrl signal) {
        receiver.onManGearCtrl(signal);
    }
}

package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.TurnControl signal id to its parser and to SignalReceiver.onManTurnControl.
 */
public final class SignalHandler35 extends SignalRegistry.SignalHandler<Signal.Man.TurnControl> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.TurnControl.Id;
    }

    @Override
    public final Signal.Man.TurnControl parse(JSONObject json) throws JSONException {
        return new Signal.Man.TurnControl(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.TurnControl signal) {
        receiver.onManTurnControl(signal);
    }
}

package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ties the Man.TurnControl2 signal id to its parser and to SignalReceiver.onManTurnControl2.
 */
public final class SignalHandler36 extends SignalRegistry.SignalHandler<Signal.Man.TurnControl2> {
    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Man.TurnControl2.Id;
    }

    @Override
    public final Signal.Man.TurnControl2 parse(JSONObject json) throws JSONException {
        return new Signal.Man.TurnControl2(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.TurnControl2 signal) {
        receiver.onManTurnControl2(signal);
    }
}

/*
 * Signal handler for the lamp-switch signal: it builds Signal.Man.LampSwitch objects from JSON and
 * delivers them to a receiver's onManLampSwitch.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class LampSwitchHandler extends SignalRegistry.SignalHandler<Signal.Man.LampSwitch>
{
    public LampSwitchHandler()
    {
    }

    @Override
    public final Signal.EnumSignal signalType()
    {
        // SignalRegistry stores this handler under this id's name(), so the id decides which
        // incoming signal name reaches it.
        return Signal.Man.LampSwitch.Id;
    }

    @Override
    public final Signal.Man.LampSwitch parse(JSONObject json) throws JSONException
    {
        return new Signal.Man.LampSwitch(json);
    }

    @Override
    public final void notifyReceiver(SignalReceiver receiver, Signal.Man.LampSwitch signal) { receiver.onManLampSwitch(signal); }
}

/*
 * Registry handler for the acoustic radio frequency signal. It names the signal id it serves,
 * builds the typed signal from JSON in parse, and passes that signal to the receiver's matching
 * callback.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class AcousticRadioFrequencyHandler extends SignalRegistry.SignalHandler {
    public AcousticRadioFrequencyHandler() {
        super((byte) 0);
    }

    @Override
    public final Signal.EnumSignal signalType() {
        return Signal.Acoustic.Radio.Frequency.Id;
    }

    @Override
    public final Signal parse(JSONObject signal) throws JSONException {
        return new Signal.Acoustic.Radio.Frequency(signal);
    }

    @Override
    public final void notifyReceiver(SignalReceiver listener, Signal signal) {
        // The cast works only for signals built by parse above; any other Signal subtype throws
        // ClassCastException.
        listener.onAcousticRadioFrequency((Signal.Acoustic.Radio.Frequency) signal);
    }
}

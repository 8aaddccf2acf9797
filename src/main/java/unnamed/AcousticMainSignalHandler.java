/*
 * Fits the acoustic main signal into the registry's handler contract: it reports the signal id,
 * builds the typed signal from JSON, and routes it to the receiver.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class AcousticMainSignalHandler extends SignalRegistry.SignalHandler
{
	@Override
	public final Signal.EnumSignal signalType()
	{
		return Signal.Acoustic.AcouMain.Id;
	}

	@Override
	public final Signal parse(JSONObject data) throws JSONException
	{
		return new Signal.Acoustic.AcouMain(data);
	}

	@Override
	public final void notifyReceiver(SignalReceiver receiver, Signal signal)
	{
		// The cast holds only for signals built by parse above.
		receiver.onAcousticMain((Signal.Acoustic.AcouMain) signal);
	}
}

/*
 * Fits the vehicle remaining-mileage signal into the registry's handler contract: it gives the
 * signal id, builds the typed signal from JSON, and forwards it to the receiver's mileage
 * callback.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemainingMileageSignalHandler extends SignalRegistry.SignalHandler
{
	@Override
	public final Signal.EnumSignal signalType()
	{
		return Signal.Vehicle.RemainingMileage.Id;
	}

	@Override
	public final Signal parse(JSONObject data) throws JSONException
	{
		return new Signal.Vehicle.RemainingMileage(data);
	}

	@Override
	public final void notifyReceiver(SignalReceiver receiver, Signal signal)
	{
		receiver.onVehicleRemainingMileage((Signal.Vehicle.RemainingMileage) signal);
	}
}

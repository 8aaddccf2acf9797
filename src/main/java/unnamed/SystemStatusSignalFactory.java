/*
 * Handler for the navigation system-status signal: it reports the signal id, builds the signal
 * from JSON, and passes a parsed signal to the receiver's system-status method.
 */
package unnamed;

import priveno.service.Signal;
import priveno.service.SignalReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public final class SystemStatusSignalFactory extends SignalRegistry.SignalHandler
{

  @Override
  public final Signal.EnumSignal signalType()
  {
    return Signal.Navigation.SystemStatus.Id;
  }

  @Override
  public final Signal parse(JSONObject paramJSONObject)
    throws JSONException
  {
    return new Signal.Navigation.SystemStatus(paramJSONObject);
  }

  @Override
  public final void notifyReceiver(SignalReceiver paramSignalReceiver, Signal paramSignal)
  {
    // The cast expects a signal built by parse here; a signal of another type throws
    // ClassCastException.
    paramSignalReceiver.onNavigatorSystemStatus((Signal.Navigation.SystemStatus)paramSignal);
  }
}

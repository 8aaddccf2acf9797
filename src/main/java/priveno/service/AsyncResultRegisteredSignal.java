/*
 * Result of signal registration, splitting the requested types into succeeded and failed lists.
 */
package priveno.service;

import java.util.ArrayList;
import java.util.List;

public class AsyncResultRegisteredSignal extends AsyncResult {

	public final List<Signal.EnumSignal> success = new ArrayList<Signal.EnumSignal>();
	public final List<Signal.EnumSignal> fails = new ArrayList<Signal.EnumSignal>();
}

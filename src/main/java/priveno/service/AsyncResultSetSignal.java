/*
 * Result of setting a signal, keeping the Signal that was set.
 */
package priveno.service;

public class AsyncResultSetSignal extends AsyncResult {

	public final Signal signal;

	public AsyncResultSetSignal(Signal signal) {
		this.signal = signal;
	}
}

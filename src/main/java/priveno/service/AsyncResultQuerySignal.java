/*
 * Result of a signal query, adding the queried Signal.
 */
package priveno.service;

public class AsyncResultQuerySignal extends AsyncResult {

	public Signal signal;
}

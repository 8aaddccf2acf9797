/*
 * Receives an asynchronous result, typed to the AsyncResult subclass an operation yields.
 */
package priveno.service;

public interface IResultListener<T extends AsyncResult> {

	public void onRemoteResult(T result);
}

/*
 * Reports failure code -3 to the request's callback when run.
 */
package unnamed;

public class TypefaceFailureRunnable implements Runnable {
	public final TypefaceRequest host;
	
	public TypefaceFailureRunnable(TypefaceRequest host) {
		this.host = host;
	}
	
	@Override
	public void run() {
		host.callback.onTypefaceRequestFailed(-3);
	}
}

/*
 * When run, reports a failed typeface request to the owner's callback with the code -1.
 */
package unnamed;

public class TypefaceRequestFailureRunnable implements Runnable {

	public final TypefaceRequest owner;

	public TypefaceRequestFailureRunnable(TypefaceRequest owner) {
		this.owner = owner;
	}

	@Override
	public void run() { 
		owner.callback.onTypefaceRequestFailed(-1);
	}
}

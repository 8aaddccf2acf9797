/*
 * Runnable that reports a failed typeface request by passing the stored result code to the
 * request's callback.
 */
package unnamed;

public class TypefaceFailureRunnable2 implements Runnable {
    public final TypefaceRequest request;
    public final int resultCode;

    public TypefaceFailureRunnable2(TypefaceRequest request, int resultCode) {
        this.request = request;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        this.request.callback.onTypefaceRequestFailed(this.resultCode);
    }
}

/*
 * Wraps a result listener so that it receives a plain AsyncResult carrying only the error and
 * message of an AsyncResultSetSignal.
 */
package unnamed;

import priveno.service.AsyncResult;
import priveno.service.AsyncResultSetSignal;
import priveno.service.IResultListener;

public final class ResultListenerWrapper implements IResultListener {
    public final IResultListener delegate;

    public ResultListenerWrapper(IResultListener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onRemoteResult(AsyncResult result) {
        // Any other result type fails this cast with ClassCastException.
        AsyncResult setSignalResult = (AsyncResultSetSignal) result;
        this.delegate.onRemoteResult(new AsyncResult(setSignalResult.error, setSignalResult.msg));
    }
}

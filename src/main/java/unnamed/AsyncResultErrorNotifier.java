/*
 * Receiver callback that passes a failed AsyncResult on to a RemoteListener: apply gives the
 * result's error code and message to onRemoteError on whichever target it is handed.
 */
package unnamed;

import priveno.service.AsyncResult;

public final class AsyncResultErrorNotifier extends PrivenoClient.ReceiverCallback {

    public final AsyncResult result;
    public final PrivenoConnectionDispatcher dispatcher;


    public AsyncResultErrorNotifier(PrivenoConnectionDispatcher dispatcher, AsyncResult result) {
        this.dispatcher = dispatcher;
        this.result = result;
    }


    @Override
    public final void apply(RemoteListener target) {
        target.onRemoteError(result.error, result.msg);
    }
}

package unnamed;

import priveno.service.AsyncResult;

public final class AsyncResultErrorNotifier extends RemoteClient.ListenerTask {

    public final AsyncResult result;
    public final ResultDispatcher dispatcher;


    public AsyncResultErrorNotifier(ResultDispatcher dispatcher, AsyncResult result) {
        super((byte) 0);
        this.dispatcher = dispatcher;
        this.result = result;
    }


    @Override
    public final void apply(RemoteListener target) {
        // Passes the stored result's error code and message to the target's onRemoteError.
        target.onRemoteError(result.error, result.msg);
    }
}

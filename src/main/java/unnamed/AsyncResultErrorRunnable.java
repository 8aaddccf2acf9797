/*
 * Delivers a failed asynchronous result to a remote listener when run. It passes the result's
 * error code and message to onRemoteError.
 */
package unnamed;

import priveno.service.AsyncResult;

/**
 * 非同步執行結果為錯誤狀態的 Runnable
 *
 */

public final class AsyncResultErrorRunnable implements Runnable {

    public final RemoteListener listener;
    public final AsyncResult result;
    public final PrivenoClient owner;

    public AsyncResultErrorRunnable(PrivenoClient owner, RemoteListener listener, AsyncResult result) {
        this.owner = owner;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            this.listener.onRemoteError(this.result.error, this.result.msg);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

}

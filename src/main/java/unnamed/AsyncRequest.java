package unnamed;

import android.os.Bundle;

import priveno.service.AsyncResult;
import priveno.service.IResultListener;
import priveno.service.internal.BundleRequest;
import priveno.service.internal.ServiceClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call to the link service, run on the client's dispatcher. The service's answer fills the
 * result, which then goes to the listener.
 */
public abstract class AsyncRequest<R extends AsyncResult> extends BundleRequest implements Runnable {
    public final IResultListener listener;
    public final R result;
    public PrivenoConnectionDispatcher executor;

    public AsyncRequest(IResultListener listener, R result) {
        this.listener = listener;
        this.result = result;
    }

    /** Sends the call; the answer comes to the given request. */
    public abstract void execute(BundleRequest request) throws JSONException;

    public void handleResult(AsyncResult result, JSONObject response, Bundle data) throws JSONException {
        result.error = response.getInt("error");
        result.msg = response.optString("msg", null);
    }

    @Override
    public final void run() {
        try {
            execute(this);
        } catch (Exception e) {
            ServiceClient.sendError(this, e.toString());
        }
    }

    @Override
    public final void run(JSONObject response, Bundle bundle) throws JSONException {
        try {
            handleResult(result, response, bundle);
        } finally {
            if (listener != null) {
                executor.post(new ResultDeliveryRunnable(executor, listener, result));
            }
        }
    }
}

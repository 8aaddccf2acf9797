/*
 * Async request that sets one signal through the client's service channel. A signal that is not a
 * MAN_Setting is refused before anything is sent: the shared result gets error 1 and a message,
 * and it is posted to the listener through the client's executor. Otherwise the signal's id name
 * and its JSON form go out as a setCanSignal command.
 */
package unnamed;

import priveno.service.AsyncResult;
import priveno.service.AsyncResultSetSignal;
import priveno.service.IResultListener;
import priveno.service.Signal;
import priveno.service.internal.BundleRequest;
import priveno.service.internal.ServiceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetSignalRequest extends AsyncRequest<AsyncResultSetSignal> {

    public final PrivenoClient owner;
    public final Signal signal;

    public SetSignalRequest(PrivenoClient owner, IResultListener listener, AsyncResultSetSignal asyncResultSetSignal, Signal s) {
        super(listener, asyncResultSetSignal);

        this.owner = owner;
        this.signal = s;
    }

    @Override
    public final void execute(BundleRequest bundleRequest) throws JSONException {

        // only writable signals can be set
        if (!(this.signal instanceof Signal.MAN_Setting)) {
            PrivenoConnectionDispatcher callbackExecutor = PrivenoClient.getExecutor(owner);
            AsyncResult asyncResult = result;
            asyncResult.error = 1;
            asyncResult.msg = "signal is read only";

            // Without a listener, the error is still written into the result, but no one is
            // notified.
            if (listener != null) {
                callbackExecutor.post(new ResultDeliveryRunnable(callbackExecutor, listener, asyncResult));
            }

            return;

        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", this.signal.getIdName());
        jsonObject.put("data", this.signal.toJson2());

        PrivenoClient.getServiceChannel(owner).sendCommand("setCanSignal", ServiceUtils.toBundle(jsonObject), bundleRequest);
    }
}

package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

import priveno.service.AsyncResult;
import priveno.service.AsyncResultRegisteredSignal;
import priveno.service.IResultListener;
import priveno.service.Signal;
import priveno.service.SignalReceiver;
import priveno.service.internal.BundleRequest;

import org.json.JSONObject;

/**
 * Subscribes a receiver to car signals: "registerSignal" with the "ids" list. On success the
 * receiver is kept under each id, and the result lists the ids.
 */
public final class SignalOwner extends AsyncRequest<AsyncResultRegisteredSignal> {
    public final PrivenoClient client;
    public final HashSet<String> ids;
    public final SignalReceiver receiver;

    public SignalOwner(PrivenoClient client, IResultListener listener, AsyncResultRegisteredSignal result, HashSet<String> ids, SignalReceiver receiver) {
        super(listener, result);
        this.client = client;
        this.ids = ids;
        this.receiver = receiver;
    }

    @Override
    public final void execute(BundleRequest request) {
        Bundle param = new Bundle();
        param.putStringArrayList("ids", new ArrayList<String>(ids));
        PrivenoClient.getServiceChannel(client).sendCommand("registerSignal", param, request);
    }

    @Override
    public final void handleResult(AsyncResult result, JSONObject response, Bundle data) throws org.json.JSONException {
        super.handleResult(result, response, data);
        for (String id : ids) {
            if (result.error != 0) {
                this.result.fails.add(Signal.EnumSignal.valueOf(id));
                continue;
            }
            this.result.success.add(Signal.EnumSignal.valueOf(id));
            synchronized (client.signalRegistrations) {
                PrivenoClient.SignalRegistration registration = client.signalRegistrations.get(id);
                if (registration == null) {
                    registration = new PrivenoClient.SignalRegistration();
                    client.signalRegistrations.put(id, registration);
                }
                if (!registration.receivers.contains(receiver)) {
                    registration.receivers.add(receiver);
                }
            }
        }
    }
}

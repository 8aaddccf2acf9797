package unnamed;

import android.os.Bundle;

import priveno.service.AsyncResult;
import priveno.service.IResultListener;
import priveno.service.internal.BundleRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the car's recorder for this app: "openRecorder".
 */
public final class FetchStateRequest extends AsyncRequest<AsyncResult> {
    public final PrivenoClient client;

    public FetchStateRequest(PrivenoClient client, IResultListener listener, AsyncResult result) {
        super(listener, result);
        this.client = client;

    }

    @Override
    public final void execute(BundleRequest request) throws JSONException {
        PrivenoClient.getServiceChannel(client).sendCommand("openRecorder", null, request);
    }
}

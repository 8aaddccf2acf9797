package unnamed;

import android.os.Bundle;

import priveno.service.AsyncResult;
import priveno.service.IResultListener;
import priveno.service.internal.BundleRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the screen projection to the car: "openProjection".
 */
public final class RefreshRequest extends AsyncRequest<AsyncResult> {
    public final PrivenoClient client;

    public RefreshRequest(PrivenoClient client, IResultListener listener, AsyncResult result) {
        super(listener, result);
        this.client = client;

    }

    @Override
    public final void execute(BundleRequest request) throws JSONException {
        PrivenoClient.getServiceChannel(client).sendCommand("openProjection", null, request);
    }
}

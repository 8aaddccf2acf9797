package unnamed;

import android.os.Bundle;

import priveno.service.AsyncResult;
import priveno.service.IResultListener;
import priveno.service.internal.BundleRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the car to restart an app service: "App.restartService" {pkg, service}.
 */
public final class InvokeRequest extends AsyncRequest<AsyncResult> {
    public final PrivenoClient client;
    public final String pkg;
    public final String service;
    public InvokeRequest(PrivenoClient client, IResultListener listener, AsyncResult result, String pkg, String service) {
        super(listener, result);
        this.client = client;
        this.pkg = pkg;
        this.service = service;
    }

    @Override
    public final void execute(BundleRequest request) throws JSONException {
        PrivenoClient.getServiceChannel(client).sendCommand("App.restartService", priveno.service.internal.ServiceUtils.toBundle(new JSONObject().put("pkg", pkg).put("service", service)), request);
    }
}

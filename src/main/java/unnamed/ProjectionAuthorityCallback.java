package unnamed;

import android.os.Bundle;

import priveno.service.internal.BundleRequest;

import org.json.JSONObject;

/**
 * Puts the service's "error" into the waiting bundle and wakes the caller.
 */
public final class ProjectionAuthorityCallback extends BundleRequest {
    public final PrivenoClient client;
    public final Bundle result;

    public ProjectionAuthorityCallback(PrivenoClient client, Bundle result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public final void run(JSONObject response, Bundle bundle) {
        synchronized (result) {
            result.putInt("error", response == null ? -1 : response.optInt("error", -1));
            result.notifyAll();
        }
    }
}

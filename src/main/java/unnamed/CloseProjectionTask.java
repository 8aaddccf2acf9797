/*
 * Asynchronous request that asks the client's service channel to close the projection, with the
 * AsyncResult receiving the outcome.
 */
package unnamed;

import priveno.service.AsyncResult;
import priveno.service.internal.BundleRequest;

public final class CloseProjectionTask extends AsyncRequest<AsyncResult> {
    public final PrivenoClient projection;

    public CloseProjectionTask(PrivenoClient privenoClient, AsyncResult asyncResult) {
        super(null, asyncResult);
        this.projection = privenoClient;
    }

    @Override
    public final void execute(BundleRequest request) {
        // The command has no payload; passing the request lets the reply be matched back to it.
        PrivenoClient.getServiceChannel(this.projection).sendCommand("closeProjection", null, request);
    }
}

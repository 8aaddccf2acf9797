package unnamed;

import priveno.service.AsyncResult;
import priveno.service.internal.BundleRequest;

/**
 * Closes the car's recorder: "closeRecorder".
 */
public final class FlushRequest extends AsyncRequest<AsyncResult> {
    public final PrivenoClient client;

    public FlushRequest(PrivenoClient client, AsyncResult result) {
        super(null, result);
        this.client = client;
    }

    @Override
    public final void execute(BundleRequest request) {
        PrivenoClient.getServiceChannel(client).sendCommand("closeRecorder", null, request);
    }
}

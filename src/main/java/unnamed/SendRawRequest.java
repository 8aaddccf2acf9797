package unnamed;

import android.os.Bundle;

import priveno.service.AsyncResult;
import priveno.service.IResultListener;
import priveno.service.internal.BundleRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a popup on the car: "popup" {duration, title} with the image in "data".
 */
public final class SendRawRequest extends AsyncRequest<AsyncResult> {
    public final PrivenoClient client;
    public final int duration;
    public final String title;
    public final byte[] image;
    public SendRawRequest(PrivenoClient client, IResultListener listener, AsyncResult result, int duration, String title, byte[] image) {
        super(listener, result);
        this.client = client;
        this.duration = duration;
        this.title = title;
        this.image = image;
    }

    @Override
    public final void execute(BundleRequest request) throws JSONException {
        Bundle param = priveno.service.internal.ServiceUtils.toBundle(new JSONObject().put("duration", duration).put("title", title));
        param.putByteArray("data", image);
        PrivenoClient.getServiceChannel(client).sendCommand("popup", param, request);
    }
}

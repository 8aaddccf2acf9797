package unnamed;

import android.os.Bundle;

import priveno.service.AsyncResultSendMessage;
import priveno.service.IResultListener;
import priveno.service.internal.BundleRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a message to the car under a topic: "sendMessage" {topic} with the bytes in "data".
 */
public final class SendMessageRequest extends AsyncRequest<AsyncResultSendMessage> {
    public final PrivenoClient client;
    public final String topic;
    public final byte[] message;
    public SendMessageRequest(PrivenoClient client, IResultListener listener, AsyncResultSendMessage result, String topic, byte[] message) {
        super(listener, result);
        this.client = client;
        this.topic = topic;
        this.message = message;
    }

    @Override
    public final void execute(BundleRequest request) throws JSONException {
        Bundle param = priveno.service.internal.ServiceUtils.toBundle(new JSONObject().put("topic", topic));
        param.putByteArray("data", message);
        PrivenoClient.getServiceChannel(client).sendCommand("sendMessage", param, request);
    }
}

package unnamed;

import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request "App.sendDataMessage" {pkg: target app, from: sender} with the bytes in the binary
 * chunk: passed to the target client app ("onRemoteMsg"); its answer goes back as the reply.
 */
public final class DataRequest implements RequestHandler {
    public final LinkRemoteService listener;

    public DataRequest(LinkRemoteService listener) {
        this.listener = listener;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws JSONException {
        CarCapabilityState client = LinkRemoteService.getLinkCore(listener).getAppInfo(param.getString("pkg"));
        if (client == null || client.session == null || !client.isSessionConnected()) {
            listener.enqueueReply(request, sequence, listener.errorJson(2, "app not connected: " + param.getString("pkg")), null);
            return;
        }
        client.sendMessage(param.optString("from"), body == null ? null : body.nextChunk(), new DataResponseHandler(this, request, sequence));
    }
}

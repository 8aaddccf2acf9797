package unnamed;


import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request "sendCanMessage" {id, data}: a car signal, passed to the client apps subscribed to it.
 */
public final class SendCanMessageHandler implements RequestHandler {
    public final LinkRemoteService linkService;

    public SendCanMessageHandler(LinkRemoteService linkService) {
        this.linkService = linkService;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws JSONException {
        String id = param.getString("id");
        for (CarCapabilityState client : LinkRemoteService.getLinkCore(linkService).connector.getSubscribers(id)) {
            client.sendSignal(id, param.get("data").toString());
        }
        linkService.enqueueReply(request, sequence, linkService.errorJson(0, null), null);
    }
}

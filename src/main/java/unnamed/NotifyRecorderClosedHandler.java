package unnamed;


import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request "notifyRecorderClosed": the car closed its recorder; client apps get "onNotifyRecorderClosed".
 */
public final class NotifyRecorderClosedHandler implements RequestHandler {
    public final LinkRemoteService linkService;

    public NotifyRecorderClosedHandler(LinkRemoteService linkService) {
        this.linkService = linkService;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws JSONException {
        LinkRemoteService.getLinkCore(linkService).notifyClients("onNotifyRecorderClosed");
        linkService.enqueueReply(request, sequence, linkService.errorJson(0, null), null);
    }
}

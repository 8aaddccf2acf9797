package unnamed;


import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request "notifySpeakerClosed": the car closed its speaker; client apps get "onNotifySpeakerClosed".
 */
public final class NotifySpeakerClosedHandler implements RequestHandler {
    public final LinkRemoteService linkService;

    public NotifySpeakerClosedHandler(LinkRemoteService linkService) {
        this.linkService = linkService;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws JSONException {
        LinkRemoteService.getLinkCore(linkService).notifyClients("onNotifySpeakerClosed");
        linkService.enqueueReply(request, sequence, linkService.errorJson(0, null), null);
    }
}

package unnamed;


import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request "getRemoteTime": replies with the phone's clock, {"error":0,"time":<ms>}.
 */
public final class GetRemoteTimeHandler implements RequestHandler {
    public final LinkRemoteService linkService;

    public GetRemoteTimeHandler(LinkRemoteService linkService) {
        this.linkService = linkService;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws JSONException {
        linkService.enqueueReply(request, sequence, linkService.errorJson(0, null).put("time", System.currentTimeMillis()), null);
    }
}

package unnamed;

import android.content.Intent;

import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request "App.stopService" {pkg, service (".X" relative to pkg)}: 0 if a running service was stopped, 1 if none ran.
 */
public final class StopServiceHandler implements RequestHandler {
    public final LinkRemoteService linkService;

    public StopServiceHandler(LinkRemoteService linkService) {
        this.linkService = linkService;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws JSONException {
        String service = param.getString("service");
        Intent intent = new Intent();
        intent.setClassName(param.getString("pkg"), service.startsWith(".") ? param.getString("pkg") + service : service);
        boolean stopped = LinkRemoteService.getLinkCore(linkService).appContext.stopService(intent);
        linkService.enqueueReply(request, sequence, linkService.errorJson(stopped ? 0 : 1, null), null);
    }
}

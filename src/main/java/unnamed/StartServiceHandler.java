package unnamed;

import android.content.Intent;

import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request "App.startService" {pkg, service (".X" relative to pkg), frompkg}: 0 if started, 1 if not, 2 on SecurityException, -1 on any other error.
 */
public final class StartServiceHandler implements RequestHandler {
    public final LinkRemoteService linkService;

    public StartServiceHandler(LinkRemoteService linkService) {
        this.linkService = linkService;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws JSONException {
        String service = param.getString("service");
        Intent intent = new Intent();
        intent.setClassName(param.getString("pkg"), service.startsWith(".") ? param.getString("pkg") + service : service);
        intent.putExtra("frompkg", param.optString("frompkg"));
        try {
            linkService.enqueueReply(request, sequence, linkService.errorJson(LinkRemoteService.getLinkCore(linkService).appContext.startService(intent) != null ? 0 : 1, null), null);
        } catch (SecurityException e) {
            linkService.enqueueReply(request, sequence, linkService.errorJson(2, e.getMessage()), null);
        } catch (Exception e) {
            linkService.enqueueReply(request, sequence, linkService.errorJson(-1, e.getMessage()), null);
        }
    }
}

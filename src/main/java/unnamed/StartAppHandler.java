package unnamed;

import android.content.Intent;

import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request "App.startApp" {pkg}: opens the app's launcher activity; 0 when started, 1 when it has none.
 */
public final class StartAppHandler implements RequestHandler {
    public final LinkRemoteService linkService;

    public StartAppHandler(LinkRemoteService linkService) {
        this.linkService = linkService;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws JSONException {
        Intent intent = LinkRemoteService.getLinkCore(linkService).appContext.getPackageManager().getLaunchIntentForPackage(param.getString("pkg"));
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LinkRemoteService.getLinkCore(linkService).appContext.startActivity(intent);
        }
        linkService.enqueueReply(request, sequence, linkService.errorJson(intent != null ? 0 : 1, null), null);
    }
}

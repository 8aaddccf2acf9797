package unnamed;

import android.content.Intent;

import java.util.ArrayList;

import org.json.JSONArray;
import priveno.service.internal.ThreadPool;

import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request "updateWidgetList" {data: [{pkg, service}]}: the car shows these widgets, so their apps' services are started.
 */
public final class UpdateWidgetListHandler implements RequestHandler {
    public final LinkRemoteService linkService;

    public UpdateWidgetListHandler(LinkRemoteService linkService) {
        this.linkService = linkService;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws JSONException {
        JSONArray widgets = param.getJSONArray("data");
        ArrayList<Intent> intents = new ArrayList<Intent>();
        for (int i = 0; i < widgets.length(); i++) {
            JSONObject widget = widgets.getJSONObject(i);
            String service = widget.getString("service");
            intents.add(new Intent().setClassName(widget.getString("pkg"), service.startsWith(".") ? widget.getString("pkg") + service : service));
        }
        ThreadPool.execute(new ActivityServiceStarter(this, intents));
        linkService.enqueueReply(request, sequence, linkService.errorJson(0, null), null);
    }
}

package unnamed;


import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request "getHotkeyList": replies with the hotkey list kept in the link's data store (record "hotkeys").
 */
public final class GetHotkeyListHandler implements RequestHandler {
    public final LinkRemoteService linkService;

    public GetHotkeyListHandler(LinkRemoteService linkService) {
        this.linkService = linkService;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws JSONException {
        String hotkeys = AbstractDataStore.readString(LinkRemoteService.getLinkCore(linkService).appProfileMgr.dbHelper.getReadableDatabase(), "hotkeys");
        linkService.enqueueReply(request, sequence, linkService.errorJson(0, null).put("data", new org.json.JSONArray(hotkeys == null ? "[]" : hotkeys)), null);
    }
}

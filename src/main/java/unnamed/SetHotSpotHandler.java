package unnamed;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import priveno.service.internal.Packet;
import priveno.service.internal.RequestHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request "setHotSpot" {ssid, password}: joins the car's Wi-Fi hotspot; 0 when the network was added and enabled, 1 otherwise.
 */
public final class SetHotSpotHandler implements RequestHandler {
    public final LinkRemoteService linkService;

    public SetHotSpotHandler(LinkRemoteService linkService) {
        this.linkService = linkService;
    }

    @Override
    public final void handle(String request, int sequence, JSONObject param, Packet body, JSONObject response) throws JSONException {
        WifiManager wifi = (WifiManager) LinkRemoteService.getLinkCore(linkService).appContext.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + param.getString("ssid") + "\"";
        config.preSharedKey = "\"" + param.getString("password") + "\"";
        int id = wifi.addNetwork(config);
        boolean joined = id != -1 && wifi.enableNetwork(id, true);
        linkService.enqueueReply(request, sequence, linkService.errorJson(joined ? 0 : 1, null), null);
    }
}

package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class CancelNaviRoute extends AcousticCommand {
    public final priveno.service.Navigation navigation;
    public CancelNaviRoute(priveno.service.Navigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public final String getCommand() {
        return "NAVI_CANCEL_ROUTE";
    }

    @Override
    public final JSONObject getPayload() throws JSONException {
        return new JSONObject();
    }
}

/*
 * Command that asks for route guidance to a point: its name is NAVI_START_ROUTE and its payload
 * carries the destination tag and coordinates.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class NaviStartRoute extends AcousticCommand {
    public final priveno.service.Navigation navigation;
    public final String destTag;
    public final double latitude;
    public final double longitude;

    public NaviStartRoute(priveno.service.Navigation navigation, String tag, double latitude, double longitude) {
        super();
        this.navigation = navigation;
        this.destTag = tag;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final String getCommand() {
        return "NAVI_START_ROUTE";
    }

    /**
     * For tag "x", latitude 1.5 and longitude 2.5 the payload is
     * {"destTag":"x","lat":1.5,"lng":2.5}. A null tag leaves destTag out, and a NaN or infinite
     * coordinate makes put throw JSONException.
     */
    @Override
    public final JSONObject getPayload() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(KEY_DEST_TAG, this.destTag);
        object.put(KEY_LATITUDE, this.latitude);
        object.put(KEY_LONGITUDE, this.longitude);
        return object;
    }

    private static final String KEY_LATITUDE = "lat";
    private static final String KEY_LONGITUDE = "lng";
    private static final String KEY_DEST_TAG = "destTag";
}

/*
 * Builds the request that sets the listening position in the acoustic settings. getCommand gives
 * the fixed command name, and getPayload wraps the position string in a new JSON object under the
 * single key listenPos.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聽覺設定：聽取位置
 *
 */

public final class AcousticListenPosRequest extends AcousticCommand {
    public final priveno.service.Acoustic acoustic;
    public final String position;

    public AcousticListenPosRequest(priveno.service.Acoustic acoustic, String position) {
        this.acoustic = acoustic;
        this.position = position;
    }

    @Override
    public final String getCommand() {
        return "ACOU_LISTEN_POS_M";
    }

    @Override
    public final JSONObject getPayload() throws JSONException{
        JSONObject json = new JSONObject();
        json.put("listenPos", position);
        return json;
    }

}

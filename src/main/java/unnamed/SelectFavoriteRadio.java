/*
 * Acoustic command that selects a favorite radio entry, sending its command name with a payload
 * that holds the favorite group and the index.
 */
package unnamed;

import priveno.service.Acoustic.Radio;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelectFavoriteRadio extends AcousticCommand {

    public final Radio radio;
    public final String favGroup;
    public final int index;

    public SelectFavoriteRadio(Radio radio, String favGroup, int index) {
        this.radio = radio;
        this.favGroup = favGroup;
        this.index = index;
    }

    @Override
    public final String getCommand() {
        return "ACOU_RAD_SEL_FAV";
    }

    @Override
    public final JSONObject getPayload() throws JSONException {
        // Example: group "A" with index 2 gives {"favGrp":"A","idx":2}.
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("favGrp", this.favGroup);
        jsonObject.put("idx", this.index);

        return jsonObject;
    }

}

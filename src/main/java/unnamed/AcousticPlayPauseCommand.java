/*
 * Describes one fixed command: getCommand returns the name ACOU_PLAY_PAUSE and getPayload returns
 * a JSON object whose cmd is RESUME.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AcousticPlayPauseCommand extends AcousticCommand {
    public final priveno.service.Acoustic acoustic;

    public AcousticPlayPauseCommand(priveno.service.Acoustic acoustic) {
        super();
        this.acoustic = acoustic;
    }

    @Override
    public final String getCommand() {
        return "ACOU_PLAY_PAUSE";
    }

    @Override
    public final JSONObject getPayload()
            throws JSONException {
        // A new object is parsed on each call, so a caller may change the payload without
        // affecting later calls.
        return new JSONObject("{\"cmd\": \"RESUME\"}");
    }
}

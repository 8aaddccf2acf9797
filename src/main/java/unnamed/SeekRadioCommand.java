/*
 * Acoustic command that sends ACOU_RAD_SEEK with a payload whose cmd field holds the given command
 * string.
 */
package unnamed;

import priveno.service.Acoustic.Radio;

import org.json.JSONException;
import org.json.JSONObject;

public final class SeekRadioCommand extends AcousticCommand {
    public final Radio radio;
    public final String command;

    public SeekRadioCommand(Radio radio, String command) {
        this.radio = radio;
        this.command = command;
    }

    @Override
    public final String getCommand() {
        return "ACOU_RAD_SEEK";
    }

    @Override
    public final JSONObject getPayload() throws JSONException {
        // The payload is parsed from built text, so getPayload throws JSONException when that text
        // is not valid JSON.
        return new JSONObject("{\"cmd\": \"" + this.command + "\"}");
    }
}

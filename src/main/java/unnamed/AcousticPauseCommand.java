package unnamed;


import org.json.JSONException;
import org.json.JSONObject;

public final class AcousticPauseCommand extends AcousticCommand {
    public final priveno.service.Acoustic acoustic;
    public AcousticPauseCommand(priveno.service.Acoustic acoustic) {
        this.acoustic = acoustic;
    }

    @Override
    public final String getCommand() {
        return "ACOU_PLAY_PAUSE";
    }

    @Override
    public final JSONObject getPayload() throws JSONException {
        return new JSONObject().put("cmd", "PAUSE");
    }
}

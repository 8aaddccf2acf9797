package unnamed;


import org.json.JSONException;
import org.json.JSONObject;

public final class AcousticNextCommand extends AcousticCommand {
    public final priveno.service.Acoustic acoustic;
    public AcousticNextCommand(priveno.service.Acoustic acoustic) {
        this.acoustic = acoustic;
    }

    @Override
    public final String getCommand() {
        return "ACOU_NEXT";
    }

    @Override
    public final JSONObject getPayload() throws JSONException {
        return new JSONObject();
    }
}

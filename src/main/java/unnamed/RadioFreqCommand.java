package unnamed;

import priveno.service.Acoustic.Radio;

import org.json.JSONException;
import org.json.JSONObject;

public final class RadioFreqCommand extends AcousticCommand {
    public final Radio radio;
    public final String mod;
    public final double freq;
    public RadioFreqCommand(Radio radio, String mod, double freq) {
        this.radio = radio;
        this.mod = mod;
        this.freq = freq;
    }

    @Override
    public final String getCommand() {
        return "ACOU_RAD_SET_FREQ";
    }

    @Override
    public final JSONObject getPayload() throws JSONException {
        return new JSONObject().put("mod", mod).put("freq", freq);
    }
}

package unnamed;

import priveno.service.AsyncResult;
import priveno.service.IResultListener;
import priveno.service.Signal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A command to the car's audio or navigation, sent like a settable signal: "setCanSignal" with the
 * command name as id and the payload as data.
 */
public abstract class AcousticCommand extends Signal implements Signal.MAN_Setting {

    public abstract String getCommand();

    public abstract JSONObject getPayload() throws JSONException;

    @Override
    public final String getIdName() {
        return getCommand();
    }

    @Override
    public final JSONObject toJson2() throws JSONException {
        return getPayload();
    }

    /** A command is no car signal, so it has no signal id. */
    @Override
    public final EnumSignal getId() {
        return null;
    }

    /** The listener gets a plain AsyncResult of the set-signal result. */
    public static ResultListenerWrapper wrap(IResultListener<AsyncResult> callback) {
        return callback == null ? null : new ResultListenerWrapper(callback);
    }
}

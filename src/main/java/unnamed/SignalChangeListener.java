package unnamed;

import android.os.Bundle;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandHandler;

import org.json.JSONException;

/**
 * Event "onSignal" {id, data}: a car signal the client subscribed to.
 */
public final class SignalChangeListener implements CommandHandler {
    public final PrivenoClient client;

    public SignalChangeListener(PrivenoClient client) {
        this.client = client;
    }

    @Override
    public final void onCommand(String cmd, Bundle param, AsyncResultCallback reply) throws JSONException {
        org.json.JSONObject json = priveno.service.internal.ServiceUtils.toJson(param);
        client.executor.post(new CachedJsonUpdateTask(this, json.getString("id"), json.getString("data")));
    }
}

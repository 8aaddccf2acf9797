package unnamed;

import android.os.Bundle;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandHandler;

import org.json.JSONException;

/**
 * Event "onRemoteConnected" {model, ApiVersion, debug}: a car is connected; listeners are told.
 */
public final class RemoteConnectedHandler implements CommandHandler {
    public final PrivenoClient client;

    public RemoteConnectedHandler(PrivenoClient client) {
        this.client = client;
    }

    @Override
    public final void onCommand(String cmd, Bundle param, AsyncResultCallback reply) throws JSONException {
        client.setActivePackage(priveno.service.internal.ServiceUtils.toJson(param).getString("model"));
        client.notifyReceivers(new PrivenoClient.ReceiverCallback() {
            @Override
            public void apply(RemoteListener listener) {
                listener.onRemoteConnected();
            }
        });
    }
}

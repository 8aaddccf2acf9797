package unnamed;

import android.os.Bundle;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandHandler;

import org.json.JSONException;

/**
 * Event "onPrivenoServiceDisconnected": the link service is gone; listeners are told.
 */
public final class ServiceDisconnectedHandler implements CommandHandler {
    public final PrivenoClient client;

    public ServiceDisconnectedHandler(PrivenoClient client) {
        this.client = client;
    }

    @Override
    public final void onCommand(String cmd, Bundle param, AsyncResultCallback reply) throws JSONException {
        client.setActivePackage(null);
        client.notifyReceivers(new PrivenoClient.ReceiverCallback() {
            @Override
            public void apply(RemoteListener listener) {
                listener.onRemoteDisconnected();
            }
        });
    }
}

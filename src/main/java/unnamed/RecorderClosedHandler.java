package unnamed;

import android.os.Bundle;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandHandler;

import org.json.JSONException;

/**
 * Event "onNotifyRecorderClosed" from the car; listeners are told.
 */
public final class RecorderClosedHandler implements CommandHandler {
    public final PrivenoClient client;

    public RecorderClosedHandler(PrivenoClient client) {
        this.client = client;
    }

    @Override
    public final void onCommand(String cmd, Bundle param, AsyncResultCallback reply) throws JSONException {
        client.notifyReceivers(new PrivenoClient.ReceiverCallback() {
            @Override
            public void apply(RemoteListener listener) {
                new RecorderClosedNotifier(client, listener).run();
            }
        });
    }
}

package unnamed;

import android.os.Bundle;

import priveno.service.internal.AsyncResultCallback;
import priveno.service.internal.CommandHandler;

import org.json.JSONException;

/**
 * Event "onNotifySpeakerClosed" from the car; listeners are told.
 */
public final class SpeakerClosedHandler implements CommandHandler {
    public final PrivenoClient client;

    public SpeakerClosedHandler(PrivenoClient client) {
        this.client = client;
    }

    @Override
    public final void onCommand(String cmd, Bundle param, AsyncResultCallback reply) throws JSONException {
        client.notifyReceivers(new PrivenoClient.ReceiverCallback() {
            @Override
            public void apply(RemoteListener listener) {
                new SpeakerClosedNotifier(client, listener).run();
            }
        });
    }
}

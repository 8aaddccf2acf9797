package unnamed;

import java.util.ArrayList;

import priveno.service.internal.Logger2;

public final class NotifyReceiversTask implements Runnable {
    public final PrivenoClient client;
    public final ArrayList<RemoteListener> listeners;
    public final PrivenoClient.ReceiverCallback callback;

    public NotifyReceiversTask(PrivenoClient client, ArrayList<RemoteListener> listeners, PrivenoClient.ReceiverCallback callback) {
        this.client = client;
        this.listeners = listeners;
        this.callback = callback;
    }

    @Override
    public final void run() {
        for (RemoteListener listener : listeners) {
            try {
                callback.apply(listener);
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }
}

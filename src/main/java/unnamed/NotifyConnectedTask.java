package unnamed;

import priveno.service.internal.Logger2;

public final class NotifyConnectedTask implements Runnable {
    public final PrivenoClient client;
    public final RemoteListener listener;

    public NotifyConnectedTask(PrivenoClient client, RemoteListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            listener.onRemoteConnected();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}

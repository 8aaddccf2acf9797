package unnamed;

import priveno.service.internal.Logger2;

public final class ServiceResponseCallback implements Runnable {
    public final ServiceMessageListener owner;
    public final RemoteListener listener;

    public ServiceResponseCallback(ServiceMessageListener owner, RemoteListener listener) {
        this.owner = owner;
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

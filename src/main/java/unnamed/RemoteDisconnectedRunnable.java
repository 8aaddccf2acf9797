package unnamed;

import priveno.service.ILinkStatusListener;
import priveno.service.internal.Logger2;

import java.util.ArrayList;

public final class RemoteDisconnectedRunnable implements Runnable {
    public final LinkRemoteService owner;

    public RemoteDisconnectedRunnable(LinkRemoteService owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ArrayList<ILinkStatusListener> listeners;
        synchronized (LinkRemoteService.getLinkCore(owner).statusListeners) {
            listeners = new ArrayList<ILinkStatusListener>(LinkRemoteService.getLinkCore(owner).statusListeners);
        }
        for (ILinkStatusListener listener : listeners) {
            try {
                listener.onRemoteDisconnected();
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }
}

/*
 * Runnable that tells each link status listener that the remote has connected, passing the link
 * core's current remote info.
 */
package unnamed;

import priveno.service.ILinkStatusListener;
import priveno.service.RemoteInfo;
import priveno.service.internal.Logger2;

public final class RemoteConnectedNotifier implements Runnable {

    public final RemoteInfoHandler holder;

    public RemoteConnectedNotifier(RemoteInfoHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        RemoteInfo r = LinkRemoteService.getLinkCore(this.holder.owner).remoteInfo;
        // The remote info is compared by reference to the EMPTY instance; when it is that
        // instance, no listener is called.
        if (r != RemoteInfo.EMPTY) {
            for (ILinkStatusListener listener : LinkRemoteService.getLinkCore(this.holder.owner).statusListeners) {
                try {
                    listener.onRemoteConnected(r);
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
    }
}

/*
 * Tells the listener about the connected remote when run. It reads core.remoteInfo at run time and
 * skips the call while that is the EMPTY instance.
 */
package unnamed;

import priveno.service.ILinkStatusListener;
import priveno.service.LinkCore;
import priveno.service.RemoteInfo;

public final class RemoteConnectedRunnable implements Runnable {

    public final ILinkStatusListener listener;
    public final LinkCore core;


    public RemoteConnectedRunnable(LinkCore core, ILinkStatusListener listener) {
        this.core = core;
        this.listener = listener;
    }


    @Override
    public final void run() {
        RemoteInfo info = core.remoteInfo;
        if (info != RemoteInfo.EMPTY)
            this.listener.onRemoteConnected(info);
    }
}

/*
 * Delivers one container node to the owning browse task's callback when run, so the callback fires
 * on whichever thread executes this runnable rather than on the one that built it.
 */
package unnamed;

import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;

public class ContainerNodeRunnable implements Runnable {
    public final BrowseDeviceContentTask owner;
    public final ContainerNode node;

    public ContainerNodeRunnable(BrowseDeviceContentTask browseDeviceContentTask, ContainerNode containerNode) {
        this.owner = browseDeviceContentTask;
        this.node = containerNode;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.callback.onFetch(this.node);
    }
}

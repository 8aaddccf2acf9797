/*
 * Delivers one container node to the browse runnable's callback, so onFetch runs on whichever
 * thread executes this Runnable.
 */
package unnamed;

import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;

public class ContainerFetchRunnable implements Runnable {
    public final ContainerNode node;
    public final DeviceBrowseRunnable browseRunnable;

    public ContainerFetchRunnable(DeviceBrowseRunnable deviceBrowseRunnable, ContainerNode containerNode) {
        this.browseRunnable = deviceBrowseRunnable;
        this.node = containerNode;
    }

    @Override
    public void run() {
        this.browseRunnable.callback.onFetch(this.node);
    }
}

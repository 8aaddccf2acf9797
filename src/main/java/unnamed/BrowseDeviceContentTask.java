package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.controller.share.SControlPoint;

import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;

/**
 * Browses one page of a container of the device on the control point thread, then hands the
 * result (null when the device does not answer) to the callback on the main thread.
 */
public class BrowseDeviceContentTask implements Runnable {
    public final SControlPoint controlPoint;
    public final Device device;
    public final String containerId;
    public final int offset;
    public final int step;
    public final IFetchCallback callback;

    public BrowseDeviceContentTask(SControlPoint controlPoint, Device device, String containerId, int offset, int step,
            IFetchCallback callback) {
        this.controlPoint = controlPoint;
        this.device = device;
        this.containerId = containerId;
        this.offset = offset;
        this.step = step;
        this.callback = callback;
    }

    @Override
    public void run() {
        ContainerNode node = SControlPoint.getMediaController(controlPoint).browse(device, containerId, offset, step);
        SControlPoint.getMainHandler(controlPoint).post(new ContainerNodeRunnable(this, node));
    }
}

/*
 * Browses a device's root container on whichever thread runs this, then hands the resulting node
 * to ContainerFetchRunnable on the control point's main handler.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.controller.share.SControlPoint;

import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.std.av.server.object.container.ContainerNode;

public class DeviceBrowseRunnable implements Runnable {
  public final IFetchCallback callback;
  public final Device device;
  public final SControlPoint controlPoint;

  public DeviceBrowseRunnable(SControlPoint controlPoint, Device device,
      IFetchCallback callback) {
    this.controlPoint = controlPoint;
    this.device = device;
    this.callback = callback;
  }

  @Override
  public void run() {
    ContainerNode node = SControlPoint.getMediaController(controlPoint).browse(device, "0", 0, 20);
    SControlPoint.getMainHandler(controlPoint).post(new ContainerFetchRunnable(this, node));
  }
}

package unnamed;

import com.dalranix.audioplayer.controller.share.SControlPoint;

import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.device.DeviceChangeListener;

/**
 * Tells every listener of the control point, on the main thread, that the device left.
 */
public class DeviceRemovedTask implements Runnable {
    public final SControlPoint controlPoint;
    public final Device device;

    public DeviceRemovedTask(SControlPoint controlPoint, Device device) {
        this.controlPoint = controlPoint;
        this.device = device;
    }

    @Override
    public void run() {
        for (DeviceChangeListener listener : SControlPoint.getListeners(controlPoint).keySet()) {
            listener.deviceRemoved(device);
        }
    }
}

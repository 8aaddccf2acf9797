/*
 * Runnable that tells every device change listener registered with the control point that one
 * device was added.
 */
package unnamed;

import com.dalranix.audioplayer.controller.share.SControlPoint;

import java.util.Map;
import java.util.Set;

import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.device.DeviceChangeListener;

public class DeviceAddedNotifier implements Runnable {
    public final SControlPoint controlPoint;
    public final Device device;

    public DeviceAddedNotifier(SControlPoint controlPoint, Device device) {
        this.controlPoint = controlPoint;
        this.device = device;
    }

    @Override
    public void run() {
        // The listeners are the map's keys and its values are ignored. An exception from one
        // listener ends the loop, so the listeners after it are not notified.
        for (Map.Entry entry : (Set<Map.Entry>) (Set) SControlPoint.getListeners(controlPoint).entrySet()) {
            DeviceChangeListener listener = (DeviceChangeListener) entry.getKey();
            listener.deviceAdded(device);
        }
    }
}

/*
 * Resets UPnP device discovery. It reports every known device as removed, empties the device map,
 * then builds a new media controller, starts it and begins a fresh search.
 */
package unnamed;

import com.dalranix.audioplayer.controller.share.SControlPoint;

import java.util.Map;
import java.util.Set;

import org.cybergarage.upnp.Device;

public class ControlPointRefresher implements Runnable {
    public final SControlPoint controlPoint;

    public ControlPointRefresher(SControlPoint sControlPoint) {
        this.controlPoint = sControlPoint;
    }

    @Override
    public final void run() {
        // The loop holds the device map's own lock, so entries cannot change during iteration. The
        // clear below runs after that lock is released.
        synchronized (SControlPoint.getDevices(this.controlPoint)) {
            for (Map.Entry value : (Set<Map.Entry>) (Set) SControlPoint.getDevices(this.controlPoint).entrySet()) {
                SControlPoint.dispatchDeviceRemoved(this.controlPoint, (Device) value.getValue());
            }
        }
        SControlPoint.getDevices(this.controlPoint).clear();
        // The controller is recreated first. Start and search are then called on the new instance,
        // fetched again from the control point.
        SControlPoint.recreateMediaController(this.controlPoint);
        SControlPoint.getMediaController(this.controlPoint).start();
        SControlPoint.getMediaController(this.controlPoint).search();
    }
}

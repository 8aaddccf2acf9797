/*
 * Stand-in for CyberLink UPnP (not served): told by a ControlPoint when a device is found or leaves.
 */
package org.cybergarage.upnp.device;

import org.cybergarage.upnp.Device;

public interface DeviceChangeListener {
    void deviceAdded(Device device);

    void deviceRemoved(Device device);
}

/*
 * Stand-in for CyberLink UPnP (not served): finds the devices on this machine. It listens for the
 * devices' SSDP announcements, searches on start and on search(), reads each new device's
 * description and tells the listeners; a device leaving (ssdp:byebye) is removed.
 */
package org.cybergarage.upnp;

import org.cybergarage.upnp.device.DeviceChangeListener;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.SocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ControlPoint {
    /** The devices found, by UDN. */
    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    public final List<DeviceChangeListener> listeners = new CopyOnWriteArrayList<>();
    public final Object fetchLock = new Object();
    public DatagramSocket broadcastSocket;
    public DatagramSocket searchSocket;

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        listeners.add(listener);
    }

    public void removeDeviceChangeListener(DeviceChangeListener listener) {
        listeners.remove(listener);
    }

    public synchronized boolean start() {
        if (searchSocket != null) return true;
        try {
            searchSocket = SSDP.openUnicast();
            broadcastSocket = SSDP.openBroadcastListener();
        } catch (IOException e) {
            stop();
            return false;
        }
        SSDP.listen(broadcastSocket, this::messageReceived);
        SSDP.listen(searchSocket, this::messageReceived);
        return search();
    }

    public synchronized boolean stop() {
        if (searchSocket != null) searchSocket.close();
        if (broadcastSocket != null) broadcastSocket.close();
        searchSocket = null;
        broadcastSocket = null;
        devices.clear();
        return true;
    }

    /** Asks every device to answer; the answers arrive as devices added. False when not started. */
    public boolean search() {
        DatagramSocket socket = searchSocket;
        if (socket == null) return false;
        SSDP.broadcast(socket, "M-SEARCH * HTTP/1.1\r\nHOST: " + SSDP.ADDRESS + ":" + SSDP.PORT
                + "\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\nST: ssdp:all\r\n\r\n");
        return true;
    }

    public final void messageReceived(Map<String, String> message, SocketAddress from) {
        String udn = message.getOrDefault("USN", "").split("::")[0];
        String location = message.get("LOCATION");
        if (message.get("").startsWith("M-SEARCH") || udn.isEmpty()) return;
        if ("ssdp:byebye".equals(message.get("NTS"))) {
            Device gone = devices.remove(udn);
            if (gone != null) {
                for (DeviceChangeListener listener : listeners) listener.deviceRemoved(gone);
            }
            return;
        }
        Device device;
        // the broadcast and the search socket may both report a device: it is read and added once
        synchronized (fetchLock) {
            Device known = devices.get(udn);
            if (location == null || (known != null && known.getLocation().equals(location))) return;
            try {
                device = Device.fetch(location);
            } catch (IOException e) {
                return;
            }
            devices.put(udn, device);
        }
        for (DeviceChangeListener listener : listeners) listener.deviceAdded(device);
    }
}

package com.dalranix.audioplayer.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Enumeration;

public class SNetworkUtil {

    /**
     * The IPv4 address of the Wi-Fi interface (wlan*, or ap* / swlan* for a hotspot); on a device
     * without one, that of the first other interface that is up and not loopback.
     */
    public static InetAddress getWLANInterfaceIp() throws UnknownHostException {
        InetAddress fallback = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                throw new UnknownHostException("no network interface");
            }
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!(address instanceof Inet4Address)) {
                        continue;
                    }
                    String name = networkInterface.getName();
                    if (name.startsWith("wlan") || name.startsWith("ap") || name.startsWith("swlan")) {
                        return address;
                    }
                    if (fallback == null) {
                        fallback = address;
                    }
                }
            }
        } catch (SocketException e) {
            throw new UnknownHostException("network interfaces unreadable: " + e);
        }
        if (fallback == null) {
            throw new UnknownHostException("no WLAN address");
        }
        return fallback;
    }

    /** True when the WLAN address is a private (site-local) one. */
    public static boolean isWLANInterfaceInPrivateRange() {
        try {
            return getWLANInterfaceIp().isSiteLocalAddress();
        } catch (UnknownHostException e) {
            return false;
        }
    }
}

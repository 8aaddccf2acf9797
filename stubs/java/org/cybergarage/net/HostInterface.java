/*
 * Stand-in for CyberLink UPnP (not served): the network interface devices bind to. This stand-in
 * works between devices on this machine only, so the address it offers is loopback and any other
 * address set is not used.
 */
package org.cybergarage.net;

import java.net.InetAddress;

public class HostInterface {
    public static final String LOOPBACK = "127.0.0.1";

    public static String ifAddress = "";

    public static void setInterface(String ifaddr) {
        ifAddress = ifaddr;
    }

    public static String getIPv4Address() {
        return LOOPBACK;
    }

    /** The address set by setInterface when it is a loopback address, else 127.0.0.1. */
    public static InetAddress getHostAddress() {
        try {
            InetAddress address = InetAddress.getByName(ifAddress.isEmpty() ? LOOPBACK : ifAddress);
            return address.isLoopbackAddress() ? address : InetAddress.getByName(LOOPBACK);
        } catch (Exception e) {
            return InetAddress.getLoopbackAddress();
        }
    }
}

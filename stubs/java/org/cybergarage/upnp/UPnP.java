/*
 * Stand-in for CyberLink UPnP (not served): the library's entry point, which the app initializes
 * once at start. Discovery runs on the loopback broadcast address of this machine (SSDP).
 */
package org.cybergarage.upnp;

public class UPnP {
    public static boolean initialized = false;

    public static void initialize() {
        initialized = true;
    }
}

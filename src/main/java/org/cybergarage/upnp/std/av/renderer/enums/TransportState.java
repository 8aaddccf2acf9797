/*
 * Lists transport states by constant name; identify returns the matching constant and wraps any
 * unknown or null string in a RuntimeException instead of returning a default.
 */
package org.cybergarage.upnp.std.av.renderer.enums;

public enum TransportState implements PropertyValue {
    PLAYING,
    STOPPED,
    TRANSITIONING,
    NO_MEDIA_PRESENT,
    PAUSED_PLAYBACK,
    PAUSED_RECORDING,
    RECORDING;

    public static TransportState identify(String state) {
        try {
            return valueOf(state);
        } catch(Exception e) {
            throw new RuntimeException("Transport state not follow the UPnP Architecture", e);
        }
    }

    @Override
    public String getName() { return name(); }
}

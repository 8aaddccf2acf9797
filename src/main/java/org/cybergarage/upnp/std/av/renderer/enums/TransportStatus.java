/*
 * Lists transport statuses; identify returns the constant with the given name and maps null or any
 * unknown string to UNKNOWN.
 */
package org.cybergarage.upnp.std.av.renderer.enums;

public enum TransportStatus implements PropertyValue {
    OK,
    ERROR_OCCURRED,
    UNKNOWN;

    public static TransportStatus identify(String status) {
        try {
            return valueOf(status);
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    @Override
    public String getName() { return name(); }
}

/*
 * Lists write statuses of a record medium; identify accepts only exact constant names and wraps
 * any other value, including null, in a RuntimeException.
 */
package org.cybergarage.upnp.std.av.renderer.enums;

public enum RecordMediumWriteStatus implements PropertyValue {
    WRITABLE,
    PROTECTED,
    NOT_WRITABLE,
    UNKNOWN,
    NOT_IMPLEMENTED;

    public static RecordMediumWriteStatus identify(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            throw new RuntimeException("Transport state not follow the UPnP Architecture", e);
        }
    }

    @Override
    public String getName() { return name(); }
}

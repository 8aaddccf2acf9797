/*
 * Enumerates volume channels; identify maps a constant name to its value and turns null or any
 * unknown name into NOT_SUPPORTED.
 */
package org.cybergarage.upnp.std.av.renderer.enums;

public enum Channel implements PropertyValue {
    MASTER,
    NOT_SUPPORTED;

    public static Channel identify(String channel) {
        try {
            return valueOf(channel);
        } catch(Exception e) {
            return NOT_SUPPORTED;
        }
    }

    @Override
    public String getName() {
        return name();
    }
}

/*
 * Common contract for enums that report a name string used in protocol arguments.
 */
package org.cybergarage.upnp.std.av.renderer.enums;

public interface PropertyValue {
    String getName();
}

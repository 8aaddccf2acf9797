/*
 * Lists storage media with the protocol string getName returns, which differs from the constant
 * name only where a hyphen is used, as MINI_DV gives MINI-DV.
 */
package org.cybergarage.upnp.std.av.renderer.enums;

public enum StorageMedium implements PropertyValue {
    UNKNOWN("UNKNOWN"),
    DV("DV"),
    MINI_DV("MINI-DV"),
    VHS("VHS"),
    W_VHS("W-VHS"),
    NONE("NONE"),
    NETWORK("NETWORK"),
    HDD("HDD"),
    NOT_IMPLEMENTED("NOT_IMPLEMENTED");

    public final String protocolName;

    StorageMedium(String protocolName) {
        this.protocolName = protocolName;
    }

    @Override
    public String getName() { return protocolName; }
}

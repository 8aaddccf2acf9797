/*
 * Lists seek units, each carrying the protocol string that getName returns; most equal the
 * constant name, but TAPE_INDEX and REL_TAPE_INDEX use hyphens. identify looks values up by
 * constant name and throws a RuntimeException for anything else, null included.
 */
package org.cybergarage.upnp.std.av.renderer.enums;

public enum SeekMode implements PropertyValue {
    TRACK_NR("TRACK_NR"),
    ABS_TIME("ABS_TIME"),
    REL_TIME("REL_TIME"),
    ABS_COUNT("ABS_COUNT"),
    REL_COUNT("REL_COUNT"),
    CHANNEL_FREQ("CHANNEL_FREQ"),
    TAPE_INDEX("TAPE-INDEX"),
    REL_TAPE_INDEX("REL_TAPE-INDEX"),
    FRAME("FRAME"),
    REL_FRAME("REL_FRAME");

    public String protocolName;

    SeekMode(String protocolName) {
        this.protocolName = protocolName;
    }

    public static SeekMode identify(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            throw new RuntimeException("SeekTarget not follow the UPnP Architecture", e);
        }
    }

    @Override
    public String getName() {
        return protocolName;
    }
}

/*
 * Validation kinds parsed from text.
 */
package com.dalranix.audioplayer.api.caltazo;

public enum TValidateType {
    UNKNOWN,
    NONE,
    PHONE,
    EMAIL;

    /**
     * The match ignores case, so "phone" gives PHONE; null or unknown text gives UNKNOWN.
     */
    public static TValidateType identify(String type) {
        try {
            TValidateType[] values = TValidateType.values();
            for (TValidateType item : values)
                if (item.name().equalsIgnoreCase(type))
                    return item;
        } catch (Exception ex) {}
        return UNKNOWN;
    }
}

package com.torremex.util;

public class StringUtil {

    /**
     * Returns "" for null, else the string itself.
     */
    public static String replaceNull(String value) {
        return value == null ? "" : value;
    }
}

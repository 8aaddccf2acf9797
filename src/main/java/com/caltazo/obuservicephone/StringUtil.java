package com.caltazo.obuservicephone;

public class StringUtil {

    /**
     * Removes replace from the start of violateString if it is a prefix.
     */
    public static String replaceEmptyIfExist(String violateString, String replace) {
        if (violateString.startsWith(replace)) {
            return violateString.substring(replace.length());
        }
        return violateString;
    }
}

package com.caltazo.obuservicephone;

public class StringUtil {

    /**
     * Checks only the prefix, but removes every occurrence of replace.
     */
    public static String replaceEmptyIfExist(String violateString, String replace) {
        if (violateString.startsWith(replace)) {
            return violateString.replace(replace, "");
        }
        return violateString;
    }
}

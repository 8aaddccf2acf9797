/*
 * Stand-in for CyberLink UPnP (not served): HTTP helpers the app calls.
 */
package org.cybergarage.http;

import java.net.URL;

public class HTTP {

    /** True for a URL with a scheme ("http://127.0.0.1:5000/icon"), false for a path ("/icon"). */
    public static boolean isAbsoluteURL(String url) {
        try {
            new URL(url);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

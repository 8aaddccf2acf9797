/*
 * Stand-in for CyberLink UPnP (not served): the debug log with the analytics hook the app sets in
 * SApplication. Messages reach the logger only while analytics is enabled.
 */
package org.cybergarage.util;

public class Debug {
    public static AnalyticsLogger analyticsLogger = null;
    public static boolean analyticsEnabled = false;

    public static void setAnalyticsLogger(AnalyticsLogger logger) {
        analyticsLogger = logger;
    }

    public static void setAnalyticsEnabled(boolean enabled) {
        analyticsEnabled = enabled;
    }

    public static void analyticsLog(Class<?> clazz, String msg) {
        AnalyticsLogger logger = analyticsLogger;
        if (analyticsEnabled && logger != null) {
            logger.log(clazz, msg);
        }
    }
}

/*
 * Declares one callback that takes a source class and message text.
 */
package org.cybergarage.util;

public interface AnalyticsLogger {
    void log(Class<?> clazz, String msg);
}

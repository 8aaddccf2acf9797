/*
 * Logger that drops warning and info messages. Debug messages go to Logcat, tagged with
 * ErrorLogger.getCallerInfo(). Errors are reported to Crashlytics as non-fatal exceptions.
 */
package com.dalranix.audioplayer.util;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import tw.com.caltazo.tool.ErrorLogger;

public class CrashlyticsLogger extends com.torremex.util.log.Logger {
    @Override
    public void warning(String s) {
    }

    @Override
    public void info(String s) {
    }

    @Override
    public void debug(String s) {
        Log.d(ErrorLogger.getCallerInfo(), s);
    }

    @Override
    public void error(String s) {
        // The message is wrapped in a RuntimeException because logException takes a Throwable. The
        // recorded stack trace therefore points at this method.
        Crashlytics.logException(new RuntimeException(s));
    }
}

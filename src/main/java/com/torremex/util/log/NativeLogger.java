package com.torremex.util.log;

import android.util.Log;

/**
 * Writes to the Android log (logcat).
 */
public class NativeLogger extends Logger {
    public static final String TAG = "NativeLogger";

    @Override
    public void debug(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void info(String message) {
        Log.i(TAG, message);
    }

    @Override
    public void warning(String message) {
        Log.w(TAG, message);
    }

    @Override
    public void error(String message) {
        Log.e(TAG, message);
    }
}

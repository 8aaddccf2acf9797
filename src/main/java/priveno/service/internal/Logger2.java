/*
 * Writes warnings to the Android log under a shared tag; logException logs an exception's stack
 * trace as one warning.
 */
package priveno.service.internal;

import android.util.Log;

public final class Logger2
{
    public static String tag = "priveno";

    public static String getStackTrace(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static void logException(Exception e){
        logWarning(Log.getStackTraceString(e));
    }

    public static void logWarning(String msg)
    {
        Log.w(tag, msg);
    }
}

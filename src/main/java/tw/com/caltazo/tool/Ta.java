/*
 * Logging helpers that locate a call site by streaming a stack trace through Observable and
 * formatting one frame as "(file:line)".
 */
package tw.com.caltazo.tool;

import android.util.Log;

import io.reactivex.Observable;

import java.util.Locale;

public class Ta {
    public static void e(Throwable throwable) {
        // Drops frame 0 of the throwable's trace and tags the log with the next frame; a trace
        // with fewer than two frames makes blockingFirst throw NoSuchElementException.
        String callFrom = Observable.fromArray(throwable.getStackTrace())
            .skip(1)
            .map(called -> String.format(Locale.TAIWAN, "(%s:%d)#%s()",
                called.getFileName(), called.getLineNumber(), called.getMethodName()))
            .blockingFirst();
        Log.e(callFrom, "發生錯誤：" + throwable.toString());
        throwable.printStackTrace();
    }

    // File and line of the caller's caller
    public static String g() {
        // When fewer than four frames exist, "imemo" is returned.
        return Observable.fromArray(Thread.currentThread().getStackTrace())
            .skip(3)
            .take(1)
            .map(called -> String.format(Locale.TAIWAN, "(%s:%d)",
                called.getFileName(), called.getLineNumber()))
            .blockingFirst("imemo");
    }
}

/*
 * Writes an error message and its throwable to the Android log under the fixed tag android-crop.
 */
package unnamed;

import android.util.Log;

public class CropLog {
    public static void logError(String msg, Throwable throwable) {
        Log.e("android-crop", msg, throwable);
    }
}

package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for Fabric, the kit host of Crashlytics (not served): starting it only notes it in the
 * Android log.
 */
public class Fabric {

    public static void with(Context context, Crashlytics... kits) {
        Log.i("Fabric", "started with " + kits.length + " kit(s)");
    }
}

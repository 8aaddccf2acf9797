package com.dalranix.audioplayer.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;

/**
 * The app's system checks; network and permission checks come from the torremex SSystemUtil.
 */
public class SSystemUtil extends com.torremex.util.SSystemUtil {

    public static boolean isStoragePermissionGrated(Context context) {
        return isPermissionGrated(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** True while a service of this class runs in this app. */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}

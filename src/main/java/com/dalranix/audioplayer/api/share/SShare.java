/*
 * Starts and stops the DMS service from the sharing settings and the storage permission, and opens
 * SDMSLaunchActivity when that permission is missing. Sharing counts as enabled when any of the
 * all, my or recent settings from SCaltazo is on; the toggle methods start the service in that
 * case and stop it otherwise. Both start and stop reach the service through startService with an
 * action string. A separate flag in the "DMS_DEMO_INTENT" preferences records whether the device's
 * own DMS is displayed.
 */
package com.dalranix.audioplayer.api.share;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.controller.dms.SDMSLaunchActivity;
import com.dalranix.audioplayer.controller.dms.SDMSService;
import com.dalranix.audioplayer.model.entities.SettingEntity;
import com.dalranix.audioplayer.util.SSystemUtil;

public class SShare {
    public static final String PATH_PREFIX = "/share";
    public static final String DEVICE_NAME_PREFIX = "Sound\u207A Player : ";

    public static void startDMSService(Context context) {
        // A running service means there is nothing to do, so repeated calls don't resend the start
        // action.
        if (isDMSServiceRunning(context)) {
            return;
        }

        // Without storage permission, control passes to startDMS, which then takes its activity
        // branch; startDMS only calls back here when permission is granted, so the two methods
        // don't bounce between each other.
        if (!SSystemUtil.isStoragePermissionGrated(context)) {
            startDMS(context);

            return;
        }

        Intent intent = new Intent(context, SDMSService.class);
        intent.setAction("ACTION_START_DMS");
        context.startService(intent);
    }

    public static void stopDMS(Context context) {
        if (!isDMSServiceRunning(context)) {
            return;
        }
        Intent intent = new Intent(context, SDMSService.class);
        intent.setAction("ACTION_STOP_DMS");
        context.startService(intent);
    }

    public static void startDMS(Context context) {
        if (SSystemUtil.isStoragePermissionGrated(context)) {
            startDMSService(context);
        }else {
            Intent intent = new Intent(context, SDMSLaunchActivity.class);
            // A context that is not an Activity can only start an activity in a new task, so the
            // flag is set here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static boolean isDisplaySelfDMS(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DMS_DEMO_INTENT", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("displayDMS", false);
    }

    public static void startDMS(Fragment fragment, int requestCode) {
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is not attached to an activity returns null here, and then nothing is
        // started.
        if (activity == null) {
            return;
        }
        if (SSystemUtil.isStoragePermissionGrated(activity)) {
            startDMSService(activity);
        }else {
            Intent intent = new Intent(activity, SDMSLaunchActivity.class);
            // The launch activity's result comes back to this fragment's onActivityResult under
            // requestCode.
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static void toggleDMSIfNeeded(Context context) {
        if (isShareEnable()) {
            if (SSystemUtil.isStoragePermissionGrated(context)) {
                startDMSService(context);
            }else {
                startDMS(context);
            }
        }else {
            stopDMS(context);
        }
    }

    public static void toggleDMSIfNeeded(Fragment fragment, int requestCode) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        if (isShareEnable()) {
            // Returning here means a running service never opens the launch activity, even if the
            // permission has since been revoked; the context overload would open it in that case.
            if (isDMSServiceRunning(activity)) {
                return;
            }

            if (SSystemUtil.isStoragePermissionGrated(activity)) {
                startDMSService(activity);
            }else {
                startDMS(fragment, requestCode);
            }
        }else {
            stopDMS(activity);
        }
    }

    public static boolean isDMSServiceRunning(Context context) {
        return SSystemUtil.isServiceRunning(context, SDMSService.class);
    }

    public static boolean isShareEnable() {
        final SettingEntity setting = SCaltazo.getSetting();
        return setting.isAll() || setting.isMy() || setting.isRecent();
    }

    public static void toggleDisplaySelfDMS(Context context) {
        SharedPreferences.Editor getEditor = context.getSharedPreferences("DMS_DEMO_INTENT", Context.MODE_PRIVATE).edit();
        // The new value is the inverse of the stored one, which defaults to false, so the first
        // call turns display on.
        boolean isDisplaySelfDMS = !SShare.isDisplaySelfDMS(context);
        getEditor.putBoolean("displayDMS", isDisplaySelfDMS).apply();

        Toast.makeText(context, isDisplaySelfDMS ? "顯示DMS" : "隱藏DMS", Toast.LENGTH_SHORT).show();

        // The local broadcast stays inside this app's process and is sent only after the new flag
        // has been written.
        Intent intent = new Intent("MANUAL_RESTART_CONTROL_POINT");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}

package com.torremex.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * An invisible activity that asks for the runtime permissions getPreferPermissions names, then
 * calls onSuccess when all of them are granted and onDenied otherwise.
 */
public abstract class PermissionGranterActivity extends Activity {
    public static final int REQUEST_PERMISSIONS = 1;

    public abstract String[] getPreferPermissions();

    public abstract void onSuccess();

    public abstract void onDenied();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is still waiting for the answer to its first request.
        if (savedInstanceState != null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        String[] permissions = getPreferPermissions();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            onSuccess();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // An empty result means the request was interrupted, which counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onSuccess();
        } else {
            onDenied();
        }
    }
}

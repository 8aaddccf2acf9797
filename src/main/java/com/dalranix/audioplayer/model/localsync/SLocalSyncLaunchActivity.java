/*
 * Starts a local music sync only once the storage read permission is held. On creation it either
 * starts the sync at once or asks for the permission, and the permission result decides the
 * outcome. It finishes with RESULT_OK after starting the sync, or with RESULT_CANCELED if the
 * permission is denied.
 */
package com.dalranix.audioplayer.model.localsync;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.WindowManager;

import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.util.SSystemUtil;

public class SLocalSyncLaunchActivity extends Activity {

    /**
     * onRequestPermissionsResult compares against this code, so results for any other request are
     * ignored here.
     */
    private static final int REQ_CODE_PERMISSION = 19927;

    /**
     * The sync is started before finish() so that it is already requested when the activity
     * closes.
     */
    public final void startSyncAndFinish() {
        SLocal.startLocalSyncWithService(SLocalSyncLaunchActivity.this);
        setResult(RESULT_OK);
        finish();
    }

    public final void cancelAndFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set full screen
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // If the permission is already granted, no dialog appears and the activity finishes inside
        // onCreate.
        if (SSystemUtil.isStoragePermissionGrated(this)) {
            startSyncAndFinish();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQ_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_CODE_PERMISSION) {
            // An interrupted permission request delivers an empty grantResults array, so the
            // length check treats that case as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSyncAndFinish();
            } else {
                cancelAndFinish();
            }
        }
    }

}

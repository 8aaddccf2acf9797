/*
 * Full-screen activity with no content view that starts the DMS service only with storage read
 * permission. If the permission is already granted, it starts the service and finishes with
 * RESULT_OK. Otherwise it requests READ_EXTERNAL_STORAGE and decides in the permission callback.
 * Both outcomes finish the activity, so it never stays on screen.
 */
package com.dalranix.audioplayer.controller.dms;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.WindowManager;
import android.widget.Toast;

import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.api.caltazo.SCaltazo;
import com.dalranix.audioplayer.api.share.SShare;
import com.dalranix.audioplayer.util.SSystemUtil;

public class SDMSLaunchActivity extends Activity {
    /**
     * Matched in onRequestPermissionsResult so that results of other requests are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 19927;

    public final void startDmsAndFinish() {
        SShare.startDMSService(this);
        setResult(RESULT_OK);
        finish();
    }

    public final void denyAndFinish() {
        Toast.makeText(this,R.string.share_music_please_open_storage_permission,Toast.LENGTH_SHORT).show();

        // A denial also turns off all three share settings, in addition to reporting
        // RESULT_CANCELED to the caller.
        SCaltazo.setAllShareSetting(false);
        SCaltazo.setMyShareSetting(false);
        SCaltazo.setRecentShareSetting(false);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if(SSystemUtil.isStoragePermissionGrated(this)){
            startDmsAndFinish();
        }else{
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == PERMISSION_REQUEST_CODE){
            // An empty result array, as happens when the request is interrupted, is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               startDmsAndFinish();
            }else{
                denyAndFinish();
            }
        }
    }
}

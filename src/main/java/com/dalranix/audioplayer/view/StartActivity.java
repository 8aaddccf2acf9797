/*
 * Launcher screen with no UI of its own. It starts VersionCheckService, then opens either the
 * first-use questionnaire, asking for any missing runtime permissions, or MainActivity. It also
 * records whether the "launchby" extra was "navi", and then finishes.
 */
package com.dalranix.audioplayer.view;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.torremex.util.SSystemUtil;
import com.torremex.util.permission.OneShotPermissionGranterActivity;
import com.dalranix.audioplayer.api.local.SLocal;
import com.dalranix.audioplayer.controller.setting.VersionCheckService;
import com.dalranix.audioplayer.model.user.SUserModel;
import com.dalranix.audioplayer.view.DefCode.BundleString;
import com.dalranix.audioplayer.view.loginquestions.QuestionsActivity;
import com.dalranix.audioplayer.view.main.MainActivity;

public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Runs only below Lollipop, and only when this activity is the task root and not being
        // restored, so a recreated or re-entered start screen does not start the sync again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP &&
                isTaskRoot() && savedInstanceState == null) {
            SLocal.startLocalSyncWithService(this);
        }

        startService(new Intent(StartActivity.this, VersionCheckService.class));

        if (SUserModel.isFirstUse()) {
            // 首次使用時, 開啟問卷並請求 RuntimePermission

            Intent intent = new Intent(StartActivity.this, QuestionsActivity.class);
            startActivity(intent);

            String[] permissions = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };

            // A single request covers the whole array as soon as any one permission is missing;
            // break keeps it to one request.
            for (String permission : permissions) {
                if (!SSystemUtil.isPermissionGrated(this, permission)) {
                    OneShotPermissionGranterActivity.grantPermission(this, permissions);
                    break;
                }
            }

        } else {
            // 回 MainActivity
            Bundle intent = new Bundle();
            intent.putBoolean(BundleString.FromQuestionView, false);

            startActivity(new Intent(this, MainActivity.class)
                    .putExtra(BundleString.FromQuestionView, false));
        }

        // A missing extra gives null, hence the check. Only the exact string sets the static flag,
        // and nothing here clears it.
        String goBackApp = getIntent().getStringExtra("launchby");
        Log.i("LLC", "onCreate: back to navi 1 " + goBackApp);
        if (goBackApp != null) {
            if (goBackApp.equals("navi"))
                MainActivity.isLaunchbyNavi = true;
        }
        // Finishes right after starting the next screen, so Back does not return here.
        finish();
    }
}

/*
 * Starts speech search only once the RECORD_AUDIO permission is granted. launch puts the
 * permission in the intent and getPreferPermissions returns it from there to the
 * PermissionGranterActivity base; on success the search is started through
 * SpeechSearchLauncherImpl, on denial a toast asks for the microphone, and both paths finish this
 * activity.
 */
package com.dalranix.audioplayer.controller.obu;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.torremex.util.permission.PermissionGranterActivity;
import com.dalranix.audioplayer.R;

import unnamed.SpeechSearchLauncherImpl;

public class SpeechSearchLauncherActivity extends PermissionGranterActivity {
    public static void launch(Context context){
        Intent intent = new Intent(context, SpeechSearchLauncherActivity.class);
        intent.putExtra("ARG_STRING_ARRAY_PERMISSIONS", new String[]{
                Manifest.permission.RECORD_AUDIO
        });
        // NEW_TASK is needed when context is not an Activity, such as a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String[] getPreferPermissions() {
        return getIntent().getStringArrayExtra("ARG_STRING_ARRAY_PERMISSIONS");
    }

    @Override
    public void onDenied() {
        Toast.makeText(this, getString(R.string.speechSearchError_pleaseOpenMicPermission), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onSuccess() {
        new SpeechSearchLauncherImpl(this).launchSearch();
        finish();
    }
}

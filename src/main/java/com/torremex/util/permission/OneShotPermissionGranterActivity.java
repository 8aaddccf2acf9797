package com.torremex.util.permission;

import android.content.Context;
import android.content.Intent;

/**
 * Asks once for the given permissions and closes, whatever the answer.
 */
public class OneShotPermissionGranterActivity extends PermissionGranterActivity {
    public static final String ARG_STRING_ARRAY_PERMISSIONS = "ARG_STRING_ARRAY_PERMISSIONS";

    public static void grantPermission(Context context, String[] permissions) {
        Intent intent = new Intent(context, OneShotPermissionGranterActivity.class);
        intent.putExtra(ARG_STRING_ARRAY_PERMISSIONS, permissions);
        // The context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String[] getPreferPermissions() {
        return getIntent().getStringArrayExtra(ARG_STRING_ARRAY_PERMISSIONS);
    }

    @Override
    public void onSuccess() {
        finish();
    }

    @Override
    public void onDenied() {
        finish();
    }
}

/*
 * Stand-in for the old Spotify Android auth SDK (not served): opens the stand-in LoginActivity for
 * a result and reads that result back.
 */
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AuthenticationClient {
    public static final String EXTRA_REQUEST_URI = "com.spotify.sdk.android.authentication.REQUEST_URI";
    public static final String EXTRA_CODE = "com.spotify.sdk.android.authentication.CODE";
    public static final String EXTRA_ERROR = "com.spotify.sdk.android.authentication.ERROR";

    public static void openLoginActivity(Activity activity, int requestCode, AuthenticationRequest request) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(EXTRA_REQUEST_URI, request.toUri());
        activity.startActivityForResult(intent, requestCode);
    }

    public static AuthenticationResponse getResponse(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra(EXTRA_CODE)) {
            return new AuthenticationResponse(AuthenticationResponse.Type.CODE, intent.getStringExtra(EXTRA_CODE), null);
        }
        return new AuthenticationResponse(AuthenticationResponse.Type.ERROR, null,
                intent == null ? "canceled" : intent.getStringExtra(EXTRA_ERROR));
    }

    /**
     * The stand-in keeps no login session of its own (each login asks the accounts service again),
     * so there is nothing to forget here.
     */
    public static void logout(Context context) {
    }
}

package com.dalranix.audioplayer.api.google;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dalranix.audioplayer.model.volley.Volley;

/**
 * Google OAuth 2.0 sign-out of the YouTube account: the access token is revoked at Google.
 * Whatever the answer, the callback is told (success or failed).
 */
public class Y2AuthSignIn {
    public static final String REVOKE_URL = "https://accounts.google.com/o/oauth2/revoke";

    public static void signOut(Context context, String token, final Callback callback) {
        String url = Uri.parse(REVOKE_URL).buildUpon().appendQueryParameter("token", token).build().toString();
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> callback.success(),
                error -> callback.failed());
        Volley.getInstance(context).getRequestQueue().add(request);
    }
}

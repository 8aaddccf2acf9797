/*
 * Holds static Google options and the application context set by init, which must run before the
 * other methods, since both read this stored state.
 */
package com.dalranix.audioplayer.api.google;

import android.content.Context;

import com.android.volley.Response;
import com.dalranix.audioplayer.api.base.IFetch;

import unnamed.RefreshGoogleToken;

public class SGoogle {

    public static Context appContext;
    public static SGoogleOptions options;

    public static void init(Context context, SGoogleOptions googleOptions) {
        appContext = context.getApplicationContext();
        options = googleOptions;
    }

    public static boolean isTokenRefreshNeeded() {
        // Refresh is signalled five minutes (5 × 60000 ms) before expiry: with expiry at 10:00, a
        // call at 9:56 returns true and one at 9:54 returns false.
        long expireTime = options.m_userEntity.getGoogleExpiredTime() - (5 * 60000);
        long currentTime = System.currentTimeMillis();
        return expireTime < currentTime;
    }

    // ------------------------------------------------------------
    // ---------------------------- API ---------------------------
    // ------------------------------------------------------------

    public static IFetch<Void> getRefreshToken(Response.ErrorListener errorListener) {
        return new RefreshGoogleToken(appContext, options, errorListener);
    }
}

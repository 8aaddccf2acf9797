/*
 * Stand-in for Facebook's login service behind the served facebook-login SDK (not reachable
 * here): it plays FacebookActivity for an activity that asked the SDK to log in, and answers the
 * login request with a new access token for the requested permissions, in the SDK's own result
 * format (so LoginManager hands it to the registered FacebookCallback). In this package for the
 * SDK's package-level result types.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.Date;
import java.util.UUID;

public final class FacebookSignIn {
    private FacebookSignIn() {
    }

    /** Logs the user in; returns the access token that the app now holds. */
    public static String signIn(Activity activity, String userId) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        Bundle extras = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY);
        extras.setClassLoader(LoginClient.Request.class.getClassLoader());
        LoginClient.Request request = extras.getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken token = new AccessToken("fb-" + UUID.randomUUID(), request.getApplicationId(), userId,
                request.getPermissions(), Collections.<String>emptySet(), AccessTokenSource.WEB_VIEW,
                new Date(System.currentTimeMillis() + 60L * 24 * 60 * 60 * 1000), new Date(), null);
        Intent data = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        shadow.receiveResult(started.intent, Activity.RESULT_OK, data);
        return token.getToken();
    }
}

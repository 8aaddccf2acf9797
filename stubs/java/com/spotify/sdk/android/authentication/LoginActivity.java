/*
 * Stand-in for the old Spotify Android auth SDK (not served): the login screen. It asks the accounts
 * service's authorize URL (through HostSetting, so the local stand-in answers) and returns the
 * authorization code from the redirect it gets back.
 */
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dalranix.audioplayer.api.HostSetting;

import java.net.HttpURLConnection;
import java.net.URL;

public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String requestUri = getIntent().getStringExtra(AuthenticationClient.EXTRA_REQUEST_URI);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Intent result = new Intent();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(HostSetting.rewrite(requestUri)).openConnection();
                connection.setInstanceFollowRedirects(false);
                String location = connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP
                        ? connection.getHeaderField("Location") : null;
                String code = location == null ? null : Uri.parse(location).getQueryParameter("code");
                if (code != null) {
                    result.putExtra(AuthenticationClient.EXTRA_CODE, code);
                } else {
                    result.putExtra(AuthenticationClient.EXTRA_ERROR, "HTTP " + connection.getResponseCode());
                }
                connection.disconnect();
            } catch (Exception e) {
                result.putExtra(AuthenticationClient.EXTRA_ERROR, e.toString());
            }
            main.post(() -> {
                setResult(result.hasExtra(AuthenticationClient.EXTRA_CODE) ? RESULT_OK : RESULT_CANCELED, result);
                finish();
            });
        }).start();
    }
}

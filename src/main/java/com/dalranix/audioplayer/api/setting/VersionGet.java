/*
 * Fetches the Android version setting with one blocking HTTP request and returns the status code
 * and raw body as an HttpResponse. The fixed URL goes through HostSetting.rewrite before the
 * connection opens, so that call decides the host actually contacted. Any failure, from a
 * malformed URL to an I/O error, is rethrown as an unchecked RuntimeException instead of being
 * returned as a response.
 */
package com.dalranix.audioplayer.api.setting;

import com.dalranix.audioplayer.api.HostSetting;
import com.torremex.util.IOUtil;
import com.torremex.util.connection.HttpRequest;
import com.torremex.util.connection.HttpResponse;
import com.dalranix.audioplayer.api.HostSetting;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VersionGet implements HttpRequest {
    private static final String URL = "http://api.example:28080/account/setting/version/android";

    @Override
    public HttpResponse request() {
        try {
            URL url = new URL(HostSetting.rewrite(URL));
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

            httpURLConnection.connect();

            final int code = httpURLConnection.getResponseCode();
            InputStream is;
            // Only status 200 reads the normal stream; every other code, including other 2xx
            // codes, reads the error stream.
            if (code == HttpURLConnection.HTTP_OK) {
                is = httpURLConnection.getInputStream();
            } else {
                is = httpURLConnection.getErrorStream();
            }
            // getErrorStream can return null when there is no body, so that case gives an empty
            // array instead of failing.
            byte[] bodyBytes = is != null ? IOUtil.convertInputStreamToByteArray(is) : new byte[0];
            httpURLConnection.disconnect();

            final HttpResponse response = new HttpResponse();
            response.code = code;
            response.bodyBytes = bodyBytes;

            return response;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}

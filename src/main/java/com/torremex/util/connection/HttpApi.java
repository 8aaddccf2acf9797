package com.torremex.util.connection;

import com.dalranix.audioplayer.api.HostSetting;
import com.torremex.util.IOUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP call to a fixed URL over HttpURLConnection. Subclasses set the method, headers and body
 * in setupConnection; request() blocks, so it must not run on the main thread.
 */
public abstract class HttpApi implements HttpRequest {
    public final String url;

    public HttpApi(String url) {
        this.url = url;
    }

    public abstract void setupConnection(HttpURLConnection connection) throws IOException;

    @Override
    public HttpResponse request() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(HostSetting.rewrite(url)).openConnection();
            setupConnection(connection);
            HttpResponse response = new HttpResponse();
            response.code = connection.getResponseCode();
            // Bodies of failed requests come from the error stream, which is null without a body.
            InputStream body = response.code < HttpURLConnection.HTTP_BAD_REQUEST
                    ? connection.getInputStream() : connection.getErrorStream();
            response.bodyBytes = body == null ? new byte[0] : IOUtil.convertInputStreamToByteArray(body);
            return response;
        } catch (IOException e) {
            throw new RuntimeException("request " + url + " failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

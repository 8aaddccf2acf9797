/*
 * Static helpers for the service layer: store a JSONObject as a string under the "params" key of a
 * Bundle and parse it back, build error objects of the form {"error": code, "msg": text}, read the
 * app's version name, and make a blocking HTTP request that returns the response body as text.
 */
package priveno.service.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceUtils
{
    public static Bundle toBundle(JSONObject json) {
        final Bundle bundle = new Bundle();
        // The whole JSON goes in as one string, so toJson can only read Bundles built this way.
        bundle.putString("params", json.toString());
        return bundle;
    }

    public static JSONObject buildErrorJson(int errCode, String message) {
        final JSONObject result = new JSONObject();
        try {
            result.put("error", errCode);
            // A null message leaves out the "msg" key; buildErrorJson(-1, null) gives
            // {"error":-1}.
            if (message != null) {
                result.put("msg", message);
            }
        }catch (JSONException e) {
            // A JSONException is only logged, and the object built so far is returned.
            Logger2.logException(e);
        }
        return result;
    }

    public static JSONObject toJson(Bundle params) throws JSONException {
        // A null Bundle gives null rather than an exception.
        if (params == null) return null;
        return new JSONObject(params.getString("params"));
    }

    public static Bundle buildErrorBundle(int error, String message)
    {
        return toBundle(buildErrorJson(error, message));
    }

    public static final String getAppVersion(Context context)
    {
        try {
            final String name = context.getPackageName();
            return context.getPackageManager().getPackageInfo(name, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to "0.0.0" when the package info cannot be found.
            return "0.0.0";
        }
    }

    // Sends a POST with the given body, or a GET when the body is null.
    public static String postRequest(URL url, String message) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            // Connect and read each time out after 30 seconds, and the timeout surfaces as an
            // IOException.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (message != null) {
                // Sends the body as a form-encoded POST.
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                final OutputStream outputStream = connection.getOutputStream();
                outputStream.write(message.getBytes());
                outputStream.close();
            }

            int code = connection.getResponseCode();
            // Only status 200 is accepted; any other code, including other 2xx codes, throws
            // IOException carrying the code.
            if (code == 200) {
                // Decodes the body as UTF-8 and reads it in 512-character chunks until read
                // returns -1.
                InputStreamReader reader = new InputStreamReader(new BufferedInputStream(connection.getInputStream()),"UTF-8");
                StringBuilder builder = new StringBuilder();
                char[] chars = new char[512];
                while (true) {
                    int length = reader.read(chars);
                    if (0 > length) {
                        break;
                    } else {
                        builder.append(chars, 0, length);
                    }
                }
                return builder.toString();
            } else
                throw new IOException("http fail:" + code);
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect();
        }
    }
}

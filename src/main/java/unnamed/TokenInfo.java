/*
 * Stores a token with the app version and time it was requested, converting to and from a JSON
 * string. parse also accepts a bare token string, encode builds the JSON form, and needsRefresh
 * decides from age and version whether the stored token is stale. Both converters log a warning
 * and return null on JSON errors instead of throwing.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Token Information
 * {"token":"{@code <TOKEN>}","appVersion":"{@code <VERSION CODE>}","timestamp":{@code <TIMESTAMP LONG>}}
 * A plain string that is not JSON is taken as the token alone.
 */
public final class TokenInfo {

    /**
     * Seven days, which is 604,800,000 ms.
     */
    public static final long MAX_AGE_MS = TimeUnit.DAYS.toMillis(7);

    /**
     * Instance ID token.
     */
    public final String token;

    /**
     * App version when we requested an Instance ID token.
     */
    public final String appVersion;

    /**
     * Timestamp when we requested an Instance ID token.
     */
    public final long timestamp;

    public TokenInfo(final String token,final String appVersion,final long timestamp) {
        this.token = token;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
    }

    /**
     * Parse token string
     */
    public static TokenInfo parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // A bare token gets a null version and timestamp 0, so needsRefresh is true for it on any
        // real clock.
        if (!str.startsWith("{")) {
            return new TokenInfo(str,null,0);
        }
        try {
            JSONObject json = new JSONObject(str);
            // A missing key or wrong type raises JSONException, which ends in a null result below.
            return new TokenInfo(json.getString("token"),json.getString("appVersion"),json.getLong("timestamp"));
        } catch (JSONException e) {
            String valueOf = String.valueOf(e);
            // 23 is the length of the fixed prefix, so the builder needs no regrowth.
            StringBuilder sb = new StringBuilder(valueOf.length() + 23);
            sb.append("Failed to parse token: ");
            sb.append(valueOf);
            Log.w("FirebaseInstanceId",sb.toString());
            return null;
        }
    }

    public static String encode(final String token,final String appVersion,final long timestamp) {
        try {
            JSONObject json = new JSONObject();
            json.put("token",token);
            json.put("appVersion",appVersion);
            json.put("timestamp",timestamp);
            return json.toString();
        } catch (JSONException json) {
            String valueOf = String.valueOf(json);
            StringBuilder sb = new StringBuilder(valueOf.length() + 24);
            sb.append("Failed to encode token: ");
            sb.append(valueOf);
            Log.w("FirebaseInstanceId",sb.toString());
            return null;
        }
    }

    public static String getToken(@Nullable TokenInfo tokenInfo) {
        if (tokenInfo == null) {
            return null;
        } else {
            return tokenInfo.token;
        }
    }

    public boolean needsRefresh(final String version) {
        // Example: timestamp 1,000 goes stale once the clock passes 604,801,000; a differing
        // version, including a null appVersion, also forces a refresh. The version argument must
        // not be null.
        return System.currentTimeMillis() > timestamp + MAX_AGE_MS || !version.equals(appVersion);
    }

}

/*
 * Returns a random UUID string that is created on the first call and kept in private shared
 * preferences, so later calls return the same value.
 */
package org.cybergarage.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AppPreference {
    public static String getUUID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("APP_PREFERENCE", Context.MODE_PRIVATE);
        String uuidString = preferences.getString("UUID", "");

        // The empty-string default means no UUID has been stored yet.
        if (uuidString.isEmpty()) {
            uuidString = UUID.randomUUID().toString();
            preferences.edit().putString("UUID", uuidString).apply();
        }

        return uuidString;
    }

}

package com.torremex.util.resource;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class StringResourceUtil {

    /** The string resId as it reads in locale, whatever the device's language. */
    public static String getString(Context context, Locale locale, int resId) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getString(resId);
    }
}

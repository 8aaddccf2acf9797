package com.dalranix.audioplayer.api.kkbox;

import android.content.Context;

/**
 * Static entry point for KKBOX sources. init must run first: the KKBOX classes read the context and
 * options kept here.
 */
public class SKKBOX {
    public static Context context;
    public static SKKBOXOptions options;

    public static void init(Context context, SKKBOXOptions options) {
        SKKBOX.context = context.getApplicationContext();
        SKKBOX.options = options;
    }
}

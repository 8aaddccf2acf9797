/*
 * Sends a query string straight into SpeechSearchHandler.preferSearch, the same call that
 * recognized speech reaches.
 */
package com.dalranix.audioplayer.controller.obu;

import android.content.Context;

import unnamed.SpeechSearchHandler;

public class OBUDebug {
    public static void triggerSearch(Context context, String queryContent){
        SpeechSearchHandler.getInstance(context).preferSearch(queryContent);
    }
}

/*
 * Lazily created holder for one Volley RequestQueue. The queue is built on HurlStack with
 * HostSetting::rewrite as its URL rewriter, so every request URL passes through that method before
 * a connection is opened.
 */
package com.dalranix.audioplayer.model.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.dalranix.audioplayer.api.HostSetting;

public class Volley {
    public RequestQueue requestQueue = null;
    public static Volley instance = null;
    public Volley(Context context) {
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context,
                new com.android.volley.toolbox.HurlStack(HostSetting::rewrite));
    }

    public static Volley getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context rather than the caller's context stops the queue
            // from holding an Activity alive.
            instance = new Volley(context.getApplicationContext());
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

}

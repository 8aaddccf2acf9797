package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics (the served play-services-analytics holds no GoogleAnalytics):
 * hands out trackers that write their hits to the Android log.
 */
public class GoogleAnalytics {
    public static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}

package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Google Analytics tracker (not served): keeps the values set on it and writes
 * each hit, with those values, to the Android log instead of sending it.
 */
public class Tracker {
    public final String trackingId;
    public final Map<String, String> values = new HashMap<>();

    public Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> fields = new HashMap<>(values);
        fields.putAll(hit);
        Log.d("GoogleAnalytics", trackingId + " " + fields);
    }
}

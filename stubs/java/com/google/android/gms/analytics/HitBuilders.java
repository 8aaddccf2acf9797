package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics hit builders (not served): an event hit is a map of its fields.
 */
public class HitBuilders {

    public static class EventBuilder {
        public final Map<String, String> fields = new HashMap<>();

        public EventBuilder set(String key, String value) {
            fields.put(key, value);
            return this;
        }

        public EventBuilder setCategory(String category) {
            return set("category", category);
        }

        public EventBuilder setAction(String action) {
            return set("action", action);
        }

        public EventBuilder setLabel(String label) {
            return set("label", label);
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }
}

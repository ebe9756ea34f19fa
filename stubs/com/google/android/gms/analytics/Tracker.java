// Stand-in for the Google Analytics tracker (not served by the registry): keeps the values set on it
// and the hits sent through it; sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    public final Map<String, String> values = new HashMap<>();
    public final List<Map<String, String>> hits = new ArrayList<>();
    public boolean autoActivityTracking;

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }

    public void send(Map<String, String> hit) {
        hits.add(hit);
    }
}

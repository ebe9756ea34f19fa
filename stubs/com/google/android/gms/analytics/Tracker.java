// Stand-in for the Google Analytics tracker (not served by the registry): keeps the values set on it.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class Tracker {
    public final Map<String, String> values = new HashMap<>();
    public boolean autoActivityTracking;

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void enableAutoActivityTracking(boolean enabled) {
        autoActivityTracking = enabled;
    }
}

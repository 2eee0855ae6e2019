// Stand-in for Google Analytics v4's Tracker (play-services-analytics, not served here): only the members the
// app calls. Keeps the values set on it and every hit sent to it, in order, so a test can read them; sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private final Map<String, String> values = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();
    private boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void setPage(String page) {
        values.put("&dp", page);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    /** Records the hit with the tracker's own values under it (the hit's values win). */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(values);
        hit.put("&tid", trackingId);
        hit.putAll(params);
        sentHits.add(hit);
    }

    /** The hits sent so far (for tests). */
    public List<Map<String, String>> getSentHits() {
        return sentHits;
    }

    public boolean isAdvertisingIdCollectionEnabled() {
        return advertisingIdCollection;
    }
}

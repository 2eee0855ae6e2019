// Stand-in for Google Analytics v4's Tracker (play-services-analytics, not served here): only the members the
// app calls. Keeps and sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public void set(String key, String value) {
    }

    public void setPage(String page) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void send(Map<String, String> params) {
    }
}

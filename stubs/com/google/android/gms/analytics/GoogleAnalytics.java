// Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics, not served here): only
// the members the app calls. Hands out in-process trackers; sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;


    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker for the property named by an XML configuration resource. */
    public Tracker newTracker(int configResId) {
        Tracker tracker = new Tracker();
        return tracker;
    }
}

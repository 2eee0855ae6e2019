// Stand-in for Urban Airship's analytics (not served here): records screens and custom events; sends nothing.
package com.urbanairship.analytics;

import java.util.ArrayList;
import java.util.List;

public class Analytics {
    public final List<String> trackedScreens = new ArrayList<>();
    public final List<CustomEvent> trackedEvents = new ArrayList<>();

    public void trackScreen(String screen) {
        trackedScreens.add(screen);
    }
}

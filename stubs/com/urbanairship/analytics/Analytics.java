// Stand-in for Urban Airship's analytics (not served here): records and sends nothing.
package com.urbanairship.analytics;

public class Analytics {

    public void trackScreen(String screen) {
    }
}

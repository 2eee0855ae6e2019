// Stand-in for Adobe Experience Platform Edge (com.adobe.marketing.mobile:edge, not served here):
// only the members the app calls. Answers every event with no handles;
// nothing is sent anywhere.
package com.adobe.marketing.mobile;

import java.util.Collections;

public final class Edge {
    private Edge() {
    }

    public static void sendEvent(ExperienceEvent event, EdgeCallback callback) {
        if (callback != null) callback.onComplete(Collections.emptyList());
    }
}

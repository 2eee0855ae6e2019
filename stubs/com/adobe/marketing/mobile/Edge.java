// Stand-in for Adobe Experience Platform Edge (com.adobe.marketing.mobile:edge, not served here):
// only the members the app calls. Records the events it is given and answers with no handles;
// nothing is sent anywhere.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Edge {
    public static final List<ExperienceEvent> sentEvents = new ArrayList<>();

    private Edge() {
    }

    public static void sendEvent(ExperienceEvent event, EdgeCallback callback) {
        sentEvents.add(event);
        if (callback != null) callback.onComplete(Collections.emptyList());
    }
}

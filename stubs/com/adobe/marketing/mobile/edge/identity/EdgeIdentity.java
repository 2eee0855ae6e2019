// Stand-in for Adobe Edge Identity (com.adobe.marketing.mobile:edgeidentity, not served here):
// records the identities it is given; the ECID is whatever a test sets (none by default).
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;

import java.util.ArrayList;
import java.util.List;

public final class EdgeIdentity {
    public static final List<IdentityMap> updates = new ArrayList<>();
    public static String experienceCloudId;

    private EdgeIdentity() {
    }

    public static void updateIdentities(IdentityMap identityMap) {
        updates.add(identityMap);
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        callback.call(experienceCloudId);
    }
}

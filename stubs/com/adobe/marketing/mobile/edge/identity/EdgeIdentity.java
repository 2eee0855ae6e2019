// Stand-in for Adobe Edge Identity (com.adobe.marketing.mobile:edgeidentity, not served here):
// keeps no identities and, as nothing reaches the Edge network, has no ECID.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;

public final class EdgeIdentity {
    private EdgeIdentity() {
    }

    public static void updateIdentities(IdentityMap identityMap) {
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        callback.call(null);
    }
}

// Stand-in for Adobe Mobile Core (com.adobe.marketing.mobile:core, not served here): counts identity resets.
package com.adobe.marketing.mobile;

public final class MobileCore {
    public static int identityResets;

    private MobileCore() {
    }

    public static void resetIdentities() {
        identityResets++;
    }
}

// Stand-in for Adobe Mobile Core (com.adobe.marketing.mobile:core, not served here): resets nothing, as no identity is kept.
package com.adobe.marketing.mobile;

public final class MobileCore {
    private MobileCore() {
    }

    public static void resetIdentities() {
    }
}

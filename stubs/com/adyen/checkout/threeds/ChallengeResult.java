// Stand-in for the legacy Adyen 3DS2 challenge result (com.adyen.checkout.threeds, not served here).
package com.adyen.checkout.threeds;

public class ChallengeResult {
    private final String payload;

    public ChallengeResult(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}

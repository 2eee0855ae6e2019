// Stand-in for the legacy Adyen 3DS2 exception (com.adyen.checkout.threeds, not served here).
package com.adyen.checkout.threeds;

public class ThreeDS2Exception extends Exception {
    public ThreeDS2Exception(String message) {
        super(message);
    }
}

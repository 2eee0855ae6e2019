/*
 * Holds shared integer constants for the marketplace; the private constructor blocks instances.
 */
package com.norsania.norsania.marketplace.app;

public class ConstantsMarketplace {
    private ConstantsMarketplace() {
    }

    public static final int BASKET_CODE = 10;
    public static final int MAX_STOCK_REMAINING_TO_NOTIFY_USER = 5;


}

package com.norsania.norsania.marketplace.utils;

/**
 * Google Analytics custom dimension indexes of the marketplace hits.
 */
public final class CustomDimensionsMarketplace {

    public static final int CD_83_BASKET_ID = 83;

    private CustomDimensionsMarketplace() {
    }
}

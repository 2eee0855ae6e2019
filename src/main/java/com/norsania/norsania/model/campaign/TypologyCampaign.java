/*
 * Static checks that classify a campaign type string. Null or empty input returns false from every
 * check. MARKETPLACE, FLASH_SALES and DROP_SHIP match ignoring case because both sides are
 * lowercased.
 */
package com.norsania.norsania.model.campaign;

import android.text.TextUtils;

public class TypologyCampaign {

    private static final String MARKETPLACE = "MARKETPLACE";
    private static final String FLASH_SALES = "FLASH_SALES";
    private static final String DROP_SHIP = "DROP_SHIP";
    /**
     * Already lowercase, so isService compares against it without lowercasing the constant.
     */
    private static final String SERVICE = "service";


    public static boolean isMarketPlace(String typologyCampaign) {
        // Both sides are lowercased, so "Marketplace" and "MARKETPLACE" both match.
        return !TextUtils.isEmpty(typologyCampaign) && TextUtils.equals(typologyCampaign.toLowerCase(), MARKETPLACE.toLowerCase());
    }

    public static boolean isSeltaRia(String typologyCampaign) {
        return !TextUtils.isEmpty(typologyCampaign) && TextUtils.equals(typologyCampaign.toLowerCase(), FLASH_SALES.toLowerCase());
    }

    public static boolean isDropShip(String typologyCampaign) {
        return !TextUtils.isEmpty(typologyCampaign) && TextUtils.equals(typologyCampaign.toLowerCase(), DROP_SHIP.toLowerCase());
    }

    public static boolean isService(String typologyCampaign) {
        // The input is lowercased, so "SERVICE" or "Service" matches this constant.
        return !TextUtils.isEmpty(typologyCampaign) && TextUtils.equals(typologyCampaign.toLowerCase(), SERVICE);
    }
}

/*
 * Tells whether a product PK or a campaign PK equals the fixed value 5522. Both static checks
 * compare against that same constant.
 */
package com.norsania.norsania.ui.myaccount.premium;

public class PremiumService {

    private static final int PREMIUM_CAMPAIGN_PK_BR = 5522;


    public static boolean isPremiumProduct(int productPK) {
        return productPK == PREMIUM_CAMPAIGN_PK_BR;
    }

    public static boolean isPremiumBrasil(int campaignPK) {
        return campaignPK == PREMIUM_CAMPAIGN_PK_BR;
    }
}

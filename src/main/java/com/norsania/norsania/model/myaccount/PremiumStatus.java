/*
 * Gson model for the premium status response, pairing a premium data object with its list of
 * orders.
 */
package com.norsania.norsania.model.myaccount;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class PremiumStatus {

    @SerializedName("premium_data")
    private PremiumData premiumData;

    @SerializedName("orders_data")
    private List<PremiumOrderData> premiumOrders;

    /**
     * Returned as deserialized, so it is null when "premium_data" is absent.
     */
    public PremiumData getPremiumData () {
        return premiumData;
    }

    public List<PremiumOrderData> getPremiumOrders () {
        // Unlike getPremiumData, the list goes through Utils.emptyIfNull.
        return Utils.emptyIfNull(premiumOrders);
    }
}

/*
 * Holds one order record read by Gson from JSON keys such as order_PK and ordstatus_tracking. It
 * reports whether the order belongs to a premium campaign by passing its campaign key to
 * PremiumService.
 */
package com.norsania.norsania.model.myaccount.orders;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.ui.myaccount.premium.PremiumService;

public class OrderDataBase {

    /**
     * Shared instance whose fields all keep their defaults: zero for the numeric keys and null for
     * the strings.
     */
    public static OrderDataBase emptyOrder = new OrderDataBase();

    @SerializedName("order_PK")
    public long orderPk;

    @SerializedName("ordstatus_PK")
    public long statusPk;

    @SerializedName("ordstatus_description")
    public String statusDescription;

    @SerializedName("ordstatus_tracking")
    public String statusTracking;

    @SerializedName("order_created")
    public String orderCreated;

    @SerializedName("campaign_name")
    public String campaignName;

    @SerializedName("campaign_PK")
    public long campaignPK;


    public long getOrderPk() {
        return orderPk;
    }

    public String getOrderCreated() {
        return orderCreated;
    }

    public long getStatusPk() {
        return statusPk;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getStatusTracking() {
        return statusTracking;
    }

    public String getCampaignName() {
        return campaignName;
    }

    /**
     * The long campaignPK is narrowed to int before the lookup, so a key above Integer.MAX_VALUE
     * wraps to a different int value.
     */
    public boolean isPremiumOrder() {
        return PremiumService.isPremiumProduct((int) this.campaignPK);
    }

    /**
     * Uses the same int narrowing as isPremiumOrder, but asks PremiumService.isPremiumBrasil
     * instead.
     */
    public boolean isPremiumBrasilOrder() {
        return PremiumService.isPremiumBrasil((int) this.campaignPK);
    }
}

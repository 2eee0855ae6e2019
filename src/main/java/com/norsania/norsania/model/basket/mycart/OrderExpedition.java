/*
 * Gson bean that pairs a delivery type string with the campaign products shipped under it.
 */
package com.norsania.norsania.model.basket.mycart;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;

import java.util.ArrayList;
import java.util.List;

public class OrderExpedition {

    @SerializedName("delivery_type")
    private String deliveryType;

    @SerializedName("campaign_products")
    private List<CommonOrderProductData> campaignProducts;

    public List<CommonOrderProductData> getCampaignProducts() {
        // A null list becomes a new empty list on each call, so anything added to it is lost.
        return campaignProducts==null?new ArrayList<CommonOrderProductData>():campaignProducts;
    }

    public String getDeliveryType() {
        return deliveryType;
    }
}

package com.norsania.norsania.model.basket;

import com.google.gson.annotations.SerializedName;

/**
 * A campaign of an order that can be reopened.
 */
public class OrderToReopenCampaignDataBean {

    @SerializedName("campaign_name")
    private String campaignName;

    public String getCampaignName() {
        return campaignName;
    }
}

/*
 * Gson-mapped detail response that pairs campaign data with order data in public fields, each left
 * null when its key is missing.
 */
package com.norsania.norsania.model.category;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.campaign.CampaignDataDetail;
import com.norsania.norsania.model.campaign.OrderData;

public class CategoriesDetailResult {

    @SerializedName("campaign_data")
    public CampaignDataDetail categoriesData;

    @SerializedName("order_data")
    public OrderData orderData;
}

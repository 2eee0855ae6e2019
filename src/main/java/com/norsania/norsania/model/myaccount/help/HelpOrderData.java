/*
 * Gson model for one help order entry, with an id, a display value and a multi-campaign flag. The
 * entry nests further HelpOrderData items under "order_campaigns", so one type describes both
 * orders and their campaigns.
 */
package com.norsania.norsania.model.myaccount.help;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class HelpOrderData {

    /**
     * Stays 0 when the JSON omits "id".
     */
    @SerializedName("id")
    private long id;

    @SerializedName("value")
    private String value;

    @SerializedName("order_multicampaign")
    private boolean orderMulticampaign;

    @SerializedName("order_campaigns")
    private List<HelpOrderData> orderCampaigns;

    public long getId () {
        return id;
    }

    public String getValue () {
        return value;
    }

    public boolean getOrderMulticampaign () {
        return orderMulticampaign;
    }

    /**
     * Returns the nested entries through Utils.emptyIfNull; each nested entry can hold its own
     * list in turn.
     */
    public List<HelpOrderData> getOrderCampaigns () {
        return Utils.emptyIfNull(orderCampaigns);
    }
}

/*
 * Gson model for one premium order, with its campaign name, start and end dates, and active flag.
 */
package com.norsania.norsania.model.myaccount;

import com.google.gson.annotations.SerializedName;

public class PremiumOrderData {

    /**
     * Dates are kept as the raw strings from the JSON, with no parsing, so any format checks are
     * left to callers.
     */
    @SerializedName("premium_enddate")
    private String endDate;

    @SerializedName("premium_initdate")
    private String initDate;

    @SerializedName("campaign_name")
    private String campaignName;

    /**
     * When the JSON omits this field, it stays at the Java default of false.
     */
    @SerializedName("premium_isactive")
    private boolean isActive;

    public String getCampaignName () {
        return campaignName;
    }

    public String getInitDate () {
        return initDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isActive() {
        return this.isActive;
    }
}

/*
 * Gson model for the reply to setting a delivery choice; callers read its pricing and summary maps
 * directly from the public fields.
 */
package com.norsania.norsania.model.droppoint;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SetDelivery {

    @SerializedName("pricing")
    public Map<String, PricingBean> pricingMap;
    @SerializedName("summary")
    public Map<Integer, Summary> summaryMap;

}

/*
 * Gson model for the reply to an address update, with the address, pricing and summary maps under
 * those JSON keys and plain getters. Unlike DeliveryAddresses, it has no deliveryMethod map and no
 * getSummary helper.
 */
package com.norsania.norsania.model.droppoint;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UpdateAddressResponse {

    @SerializedName("address")
    private Map<String, Address> addressMap;
    @SerializedName("pricing")
    private Map<String, PricingBean> pricingMap;
    @SerializedName("summary")
    private Map<Integer, Summary> summaryMap;

    public Map<String, Address> getAddressMap() {
        return addressMap;
    }

    public Map<String, PricingBean> getPricingMap() {
        return pricingMap;
    }

    public Map<Integer, Summary> getSummaryMap() {
        return summaryMap;
    }
}

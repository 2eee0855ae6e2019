/*
 * Gson model with the same four maps and JSON keys as DeliveryAddresses, but with only plain
 * getters and no helper to pick a Summary. The maps are returned as parsed, and each one is null
 * when its key is absent from the JSON.
 */
package com.norsania.norsania.model.droppoint;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class DeliveryAddressesResponseBean {

    @SerializedName("address")
    private Map<String, Address> addressMap;
    @SerializedName("pricing")
    private Map<String, PricingBean> pricingMap;
    @SerializedName("summary")
    private Map<Integer, Summary> summaryMap;
    @SerializedName("deliveryMethod")
    private Map<String, DeliveryMethodBean> deliveryMethodMap;

    public Map<String, Address> getAddressMap() {
        return addressMap;
    }

    public Map<String, PricingBean> getPricingMap() {
        return pricingMap;
    }

    public Map<Integer, Summary> getSummaryMap() {
        return summaryMap;
    }

    public Map<String, DeliveryMethodBean> getDeliveryMethodMap() {
        return deliveryMethodMap;
    }
}

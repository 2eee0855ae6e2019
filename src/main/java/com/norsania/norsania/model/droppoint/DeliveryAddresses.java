/*
 * Gson model for a delivery reply that holds four maps read from the JSON keys address, pricing,
 * summary and deliveryMethod. getSummary picks one Summary out of the summary map.
 */
package com.norsania.norsania.model.droppoint;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.Set;

public class DeliveryAddresses {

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

    /**
     * Returns null for a missing or empty map, unlike AutoComplete.getZipCode, which returns a
     * fresh object; otherwise it returns the value under the first key in iteration order.
     */
    public Summary getSummary() {
        if (summaryMap == null || summaryMap.isEmpty()) {
            return null;
        }
        Set<Integer> keys = summaryMap.keySet();
        return summaryMap.get(keys.iterator().next());
    }
}

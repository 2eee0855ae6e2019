/*
 * Gson model for delivery points, read as a map under the JSON key address and flattened into a
 * list by getAddresses.
 */
package com.norsania.norsania.model.droppoint;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeliveryPoints {

    @SerializedName("address")
    public Map<String, PointAddressBean> addressMap;

    /**
     * Builds a new list on each call, in the map's key iteration order, so callers may change it
     * without touching the map; a missing or empty map gives an empty list.
     */
    public List<PointAddressBean> getAddresses() {
        if (addressMap == null || addressMap.isEmpty()) {
            return new ArrayList<>();
        }
        List<PointAddressBean> addresses = new ArrayList<>();
        Set<String> keys = addressMap.keySet();
        for (String key : keys) {
            addresses.add(addressMap.get(key));
        }
        return addresses;
    }
}

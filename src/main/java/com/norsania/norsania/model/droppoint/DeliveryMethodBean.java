package com.norsania.norsania.model.droppoint;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A delivery method of the delivery-addresses answer: its id and the ids of its addresses
 * (keys of DeliveryAddresses' address map).
 */
public class DeliveryMethodBean {

    @SerializedName("id")
    private String id;

    @SerializedName("addresses")
    private List<String> addresses;

    public String getId() {
        return id;
    }

    public List<String> getAddresses() {
        return addresses;
    }
}

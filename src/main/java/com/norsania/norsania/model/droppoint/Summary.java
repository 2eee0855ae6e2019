/*
 * Gson model for a delivery summary: its id, the selected delivery method and address as strings,
 * and a list of strings under the _pricing key. @Expose marks every field, which matters only when
 * Gson is built to skip fields without it.
 */
package com.norsania.norsania.model.droppoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class Summary {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("_pricing")
    @Expose
    private List<String> pricingList;
    @SerializedName("deliveryMethodSelected")
    @Expose
    private String deliveryMethodSelected;
    @SerializedName("deliveryAddressSelected")
    @Expose
    private String deliveryAddressSelected;

    public int getId() {
        return id;
    }

    public String getDeliveryMethodSelected() {
        return deliveryMethodSelected;
    }

    public String getDeliveryAddressSelected() {
        return deliveryAddressSelected;
    }

    /**
     * Goes through Utils.emptyIfNull instead of returning the field as parsed.
     */
    public List<String> getPricingList() {
        return Utils.emptyIfNull(pricingList);
    }
}

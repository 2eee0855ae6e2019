package com.norsania.norsania.model.returns;

import com.google.gson.annotations.SerializedName;

/**
 * Where and when a return's waybill is collected: the contact name, the preferred date and the
 * address.
 */
public class WaybillDelivery {

    @SerializedName("name")
    public String name;

    @SerializedName("preferred_date")
    public String preferredDate;

    @SerializedName("address")
    private String address;

    @SerializedName("zipcode")
    private String zipcode;

    @SerializedName("city")
    private String city;

    /**
     * The address on one line, as the drop-point screens write it: "street, zipcode city".
     */
    public String getFullAddress() {
        return address + ", " + zipcode + " " + city;
    }
}

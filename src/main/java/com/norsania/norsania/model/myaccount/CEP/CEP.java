/*
 * Gson fills the five private fields from the matching JSON keys of a search answer. The class has
 * no setters, so other code only reads these values, and a key missing from the answer leaves its
 * getter returning null.
 */
package com.norsania.norsania.model.myaccount.CEP;

import com.google.gson.annotations.SerializedName;

/**
 * An address found by a CEP search.
 */
public class CEP {

    @SerializedName("cep")
    private String cep;

    @SerializedName("address")
    private String address;

    @SerializedName("district")
    private String district;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    public String getCep() {
        return cep;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}

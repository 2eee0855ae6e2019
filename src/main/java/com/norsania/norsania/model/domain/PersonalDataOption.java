package com.norsania.norsania.model.domain;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of an address form list (street type, number type, address type): the id sent back
 * to the server and the text shown.
 */
public class PersonalDataOption {

    @SerializedName("id")
    private String id;

    @SerializedName("value")
    private String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}

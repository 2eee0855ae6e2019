/*
 * Gson model for one city entry, carrying only its "name".
 */
package com.norsania.norsania.model.myaccount.CEP;

import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("name")
    private String name;

    public String getName () {
        return name;
    }
}

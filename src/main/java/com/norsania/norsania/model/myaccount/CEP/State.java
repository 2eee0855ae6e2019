/*
 * Gson model for one state entry, with an id and a display name.
 */
package com.norsania.norsania.model.myaccount.CEP;

import com.google.gson.annotations.SerializedName;

public class State {

    /**
     * The display name is read from the JSON "value" field, not a field called "name".
     */
    @SerializedName("value")
    private String name;

    @SerializedName("id")
    private String id;

    public String getId () {
        return id;
    }

    public String getName () {
        return name;
    }
}

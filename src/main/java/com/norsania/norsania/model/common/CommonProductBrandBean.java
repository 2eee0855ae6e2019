package com.norsania.norsania.model.common;

import com.google.gson.annotations.SerializedName;

/**
 * A brand of a product list's brand filter.
 */
public class CommonProductBrandBean {

    @SerializedName("active")
    private boolean active;

    @SerializedName("name")
    private String name;

    public boolean getActive() {
        return active;
    }

    public String getName() {
        return name;
    }
}

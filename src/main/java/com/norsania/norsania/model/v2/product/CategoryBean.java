package com.norsania.norsania.model.v2.product;

import com.google.gson.annotations.SerializedName;

/**
 * A product category, from the "category" table of the product response.
 */
public class CategoryBean {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}

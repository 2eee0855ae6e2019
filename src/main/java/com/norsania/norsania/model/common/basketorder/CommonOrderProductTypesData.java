/*
 * Gson model for three string values read from the JSON keys service, products and premium. Only
 * getters exist, so Gson reflection fills the fields, and any key absent from the JSON leaves its
 * field null.
 */
package com.norsania.norsania.model.common.basketorder;

import com.google.gson.annotations.SerializedName;

public class CommonOrderProductTypesData {

    @SerializedName("service")
    private String service;
    @SerializedName("products")
    private String products;
    @SerializedName("premium")
    private String premium;

    public String getService() {
        return service;
    }

    public String getProducts() {
        return products;
    }

    public String getPremium() {
        return premium;
    }
}

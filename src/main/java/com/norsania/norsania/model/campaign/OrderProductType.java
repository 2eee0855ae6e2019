/*
 * Gson-mapped order type flags sent as integers.
 */
package com.norsania.norsania.model.campaign;

import com.google.gson.annotations.SerializedName;

public class OrderProductType {

    @SerializedName("products")
    private int products;

    @SerializedName("service")
    private int service;

    /**
     * Only exactly 1 counts as true, so 0, 2 or a missing field read false.
     */
    public boolean isProductType() {
        return products == 1;
    }

    public boolean isServiceType() {
        return service == 1;
    }
}

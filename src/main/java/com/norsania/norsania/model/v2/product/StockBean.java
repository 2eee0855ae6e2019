package com.norsania.norsania.model.v2.product;

import com.google.gson.annotations.SerializedName;

/**
 * A stock entry of a product size, from the "stock" table of the product response.
 */
public class StockBean {

    @SerializedName("id")
    private long id;

    @SerializedName("qty")
    private String quantity;

    public long getId() {
        return id;
    }

    public String getQuantity() {
        return quantity;
    }
}

/*
 * Gson-mapped order item with an id, an ordered quantity kept as text, and a list of product
 * strings. The product list is passed through Utils.emptyIfNull rather than returned directly.
 */
package com.norsania.norsania.model.homedecor;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class ItemData {

    @SerializedName("id")
    private String id;

    @SerializedName("_product")
    private List<String> products;

    @SerializedName("quantityOrdered")
    private String quantityOrdered;

    public String getId() {
        return id;
    }

    public String getQuantityOrdered() {
        return quantityOrdered;
    }

    public List<String> getProducts() {
        return Utils.emptyIfNull(products);
    }

}

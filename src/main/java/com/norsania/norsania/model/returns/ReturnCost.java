package com.norsania.norsania.model.returns;

import com.google.gson.annotations.SerializedName;

/**
 * The cost of a return as the backend computes it; subtotal and total arrive as HTML.
 */
public class ReturnCost {

    @SerializedName("subtotal")
    private String subtotal;

    @SerializedName("total")
    private String total;

    public String getSubtotal() {
        return subtotal;
    }

    public String getTotal() {
        return total;
    }
}

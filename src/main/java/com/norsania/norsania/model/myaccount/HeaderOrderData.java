/*
 * Gson target for the order section of a header response; both numbers keep Java's default of zero
 * when their keys are missing from the JSON.
 */
package com.norsania.norsania.model.myaccount;

import com.google.gson.annotations.SerializedName;

public class HeaderOrderData {

    @SerializedName("header_order_expires")
    private long headerOrderExpires;

    @SerializedName("order_num_items")
    private int orderItemsNumber;

    public long getHeaderOrderExpires() {
        return headerOrderExpires;
    }

    public int getOrderItemsNumber() {
        return orderItemsNumber;
    }
}

/*
 * Wraps the orders_data array of a Gson-parsed response, and getOrders hands back a fresh empty
 * list instead of null when the key is missing.
 */
package com.norsania.norsania.model.myaccount.orders;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderListBean {

    @SerializedName("orders_data")
    private ArrayList<OrderMultiCampaign> orders;

    public List<OrderMultiCampaign> getOrders() {
        // Adding to the substituted empty list has no lasting effect, because a new one is created
        // on every call.
        return orders == null ? new ArrayList<OrderMultiCampaign>() : orders;
    }
}

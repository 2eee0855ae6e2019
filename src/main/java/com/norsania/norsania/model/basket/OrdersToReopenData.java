/*
 * Wraps the orders_data array that Gson reads. Its getter passes the list through
 * Utils.emptyIfNull instead of returning the raw field.
 */
package com.norsania.norsania.model.basket;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class OrdersToReopenData {

    @SerializedName("orders_data")
    private List<OrderToReopenData> ordersData;

    public List<OrderToReopenData> getOrdersData() { return Utils.emptyIfNull(ordersData); }
}

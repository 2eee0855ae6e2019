/*
 * Gson wrapper for the "orders_data" list of help orders, returned through Utils.emptyIfNull.
 */
package com.norsania.norsania.model.myaccount.help;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class HelpOrdersData {

    @SerializedName("orders_data")
    private List<HelpOrderData> ordersData;

    public List<HelpOrderData> getOrdersData () {
        return Utils.emptyIfNull(ordersData);
    }
}

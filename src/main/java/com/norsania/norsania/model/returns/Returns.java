/*
 * Gson mapping of a returns response into two public lists: orders_data entries and returns_data
 * entries.
 */
package com.norsania.norsania.model.returns;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Returns {

    @SerializedName("orders_data")
    public List<OrderReturnData> orderReturnData;

    @SerializedName("returns_data")
    public List<CompletedReturn> returnStatus;
}

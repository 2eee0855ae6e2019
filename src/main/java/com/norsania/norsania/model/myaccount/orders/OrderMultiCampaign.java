package com.norsania.norsania.model.myaccount.orders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An order of the older order list (OrderListBean's "orders_data"): a plain order, or a
 * multi-campaign order whose expeditions are listed as orders of their own.
 */
public class OrderMultiCampaign extends OrderDataBase {

    @SerializedName("order_multicampaign")
    public boolean isMulticampaign;

    @SerializedName("order_expeditions")
    public List<OrderExpeditionMultiCampaign> expeditions;
}

package com.norsania.norsania.model.returns;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.myaccount.orders.OrderExpeditionMultiCampaign;
import java.util.List;

/**
 * A return of the member's returns list: the order it belongs to and, for a multi-campaign
 * order, the expeditions returned.
 */
public class OrderReturnData {

    @SerializedName("order_PK")
    public long orderPK;

    @SerializedName("order_multicampaign")
    private boolean orderMulticampaign;

    @SerializedName("order_expeditions")
    public List<OrderExpeditionMultiCampaign> orderExpeditions;

    public boolean isOrderMulticampaign() {
        return orderMulticampaign;
    }
}

package com.norsania.norsania.model.myaccount.orders;

/**
 * One expedition of a multi-campaign order; orderPkParent is the key of the order it belongs to,
 * set when the order list is read (OrdersData.setOrders).
 */
public class OrderExpeditionMultiCampaign extends OrderDataBase {

    public long orderPkParent;
}

/*
 * Gson mapping of a waybill response holding order detail, order status, delivery data and the
 * waybill lines. The single objects are returned as stored and stay null when the JSON lacks them,
 * while the lines list goes through Utils.emptyIfNull.
 */
package com.norsania.norsania.model.returns;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.basket.orderdetail.OrderDetailData;
import com.norsania.norsania.model.myaccount.orders.OrderDataBase;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class WaybillSummary {

    @SerializedName("order_data")
    private OrderDetailData orderDetailData;

    @SerializedName("order_status")
    private OrderDataBase orderStatus;

    @SerializedName("waybill_lines")
    private List<WaybillProduct> waybillProducts;

    @SerializedName("waybill_delivery")
    private WaybillDelivery waybillDelivery;


    public OrderDetailData getOrderDetailData() {
        return orderDetailData;
    }

    public OrderDataBase getOrderStatus() {
        return orderStatus;
    }

    public WaybillDelivery getWaybillDelivery() {
        return waybillDelivery;
    }

    public List<WaybillProduct> getWaybillProducts() {
        return Utils.emptyIfNull(waybillProducts);
    }
}

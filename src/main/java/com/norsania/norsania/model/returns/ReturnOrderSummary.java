/*
 * Maps a return order summary response through Gson: delivery addresses, the pickup date range,
 * ordered products, and the order detail, pricing and confirmation blocks. The three lists are
 * private and are read through getters that pass them to Utils.emptyIfNull. The three single
 * blocks are public fields read directly.
 */
package com.norsania.norsania.model.returns;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.basket.orderdetail.OrderDetailData;
import com.norsania.norsania.model.common.basketorder.CommonOrderConfirmationData;
import com.norsania.norsania.model.common.basketorder.CommonOrderPricingData;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.model.myaccount.MemberAddress;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class ReturnOrderSummary {

    @SerializedName("delivery_addresses")
    private List<MemberAddress> deliveryAddresses;

    @SerializedName("order_pickup_range")
    private List<String> orderPickupRange;

    @SerializedName("order_products")
    private List<CommonOrderProductData> orderProductData;

    @SerializedName("order_data")
    public OrderDetailData orderDetailData;

    @SerializedName("order_pricing")
    public CommonOrderPricingData orderPricingData;

    @SerializedName("confirmation_data")
    public CommonOrderConfirmationData confirmationData;


    public List<CommonOrderProductData> getOrderProductData() {
        return Utils.emptyIfNull(orderProductData);
    }

    /**
     * Exposes the order_pickup_range list under the name return dates; its entries are strings as
     * received.
     */
    public List<String> getReturnDates() {
        return Utils.emptyIfNull(orderPickupRange);
    }

    public List<MemberAddress> getDeliveryAddresses() {
        return Utils.emptyIfNull(deliveryAddresses);
    }
}

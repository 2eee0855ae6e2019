/*
 * Top-level model for an order detail response. Gson fills the address, voucher data, header,
 * allowed actions, pricing, and the payment, expedition and product lists, and the list getters
 * return empty lists for null. The bean is Parcelable: it writes its nested objects and lists in
 * one order, and the Parcel constructor reads them back in that same order.
 * getOrderProductsByOrderPK filters the product list by an order PK given as text.
 */
package com.norsania.norsania.model.basket.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.common.basketorder.CommonOrderPricingData;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.model.myaccount.mgm.MGMVoucherData;
import com.norsania.norsania.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailBean implements Parcelable {

    @SerializedName("order_address")
    private OrderAddressData orderAddress;

    @SerializedName("mgm_voucher_data")
    private MGMVoucherData mgmVoucherData;

    @SerializedName("order_data")
    private OrderDetailData orderData;

    @SerializedName("order_actions")
    private OrderActionsData orderActions;

    @SerializedName("order_pricing")
    private CommonOrderPricingData orderPricing;

    @SerializedName("order_payments")
    private List<OrderPaymentData> orderPayments;

    @SerializedName("order_expeditions")
    private List<OrderExpeditionData> orderExpeditions;

    @SerializedName("order_products")
    private List<CommonOrderProductData> orderProducts;

    public OrderAddressData getOrderAddress() {
        return orderAddress;
    }

    public MGMVoucherData getMgmVoucherData() {
        return mgmVoucherData;
    }

    public OrderDetailData getOrderData() {
        return orderData;
    }

    public OrderActionsData getOrderActions() {
        return orderActions;
    }

    public CommonOrderPricingData getOrderPricing() {
        return orderPricing;
    }

    public List<OrderPaymentData> getOrderPayments() {
        return Utils.emptyIfNull(orderPayments);
    }

    public List<OrderExpeditionData> getOrderExpeditions() {
        return Utils.emptyIfNull(orderExpeditions);
    }

    public List<CommonOrderProductData> getOrderProducts() {
        return Utils.emptyIfNull(orderProducts);
    }

    public OrderDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects go through writeParcelable, which also records each object's class so
        // readParcelable can rebuild it with the given class loader. Lists use writeTypedList,
        // which is matched by createTypedArrayList and each element type's CREATOR.
        dest.writeParcelable(this.orderAddress, flags);
        dest.writeParcelable(this.orderData, flags);
        dest.writeParcelable(this.orderActions, flags);
        dest.writeParcelable(this.orderPricing, flags);
        dest.writeTypedList(this.orderPayments);
        dest.writeTypedList(this.orderExpeditions);
        dest.writeTypedList(this.orderProducts);
    }

    /**
     * The reads must follow the exact order of writeToParcel: the four nested objects first, then
     * payments, expeditions and products.
     */
    protected OrderDetailBean(Parcel in) {
        this.orderAddress = in.readParcelable(OrderAddressData.class.getClassLoader());
        this.orderData = in.readParcelable(OrderDetailData.class.getClassLoader());
        this.orderActions = in.readParcelable(OrderActionsData.class.getClassLoader());
        this.orderPricing = in.readParcelable(CommonOrderPricingData.class.getClassLoader());
        this.orderPayments = in.createTypedArrayList(OrderPaymentData.CREATOR);
        this.orderExpeditions = in.createTypedArrayList(OrderExpeditionData.CREATOR);
        this.orderProducts = in.createTypedArrayList(CommonOrderProductData.CREATOR);
    }

    public static final Parcelable.Creator<OrderDetailBean> CREATOR = new Parcelable.Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel source) {
            return new OrderDetailBean(source);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };

    /**
     * Reads the raw field rather than the getter, so a null list gives an empty result. orderPkStr
     * is parsed with Integer.valueOf inside the loop, so it must be a decimal int string whenever
     * there is at least one product; otherwise NumberFormatException is thrown. For "12", the
     * result holds every product whose getOrderPK() equals 12, in list order.
     */
    public List<CommonOrderProductData> getOrderProductsByOrderPK(String orderPkStr) {
        List<CommonOrderProductData> list = new ArrayList<>();
        if (orderProducts != null) {
            for (CommonOrderProductData product : orderProducts) {
                if (product.getOrderPK() == Integer.valueOf(orderPkStr).intValue()) {
                    list.add(product);
                }
            }
        }
        return list;
    }
}

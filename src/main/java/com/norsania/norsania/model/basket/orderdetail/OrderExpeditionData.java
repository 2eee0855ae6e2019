/*
 * Holds one order's identifier, delivery type, order details, confirmation data, product lines and
 * pricing as Gson fills them from the JSON keys named in the annotations. The class also
 * implements Parcelable so the whole tree can be passed between Android components. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them, and CREATOR calls
 * that constructor when unparcelling.
 */
package com.norsania.norsania.model.basket.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.common.basketorder.CommonOrderConfirmationData;
import com.norsania.norsania.model.common.basketorder.CommonOrderPricingData;
import com.norsania.norsania.model.common.basketorder.CommonOrderProductData;
import com.norsania.norsania.utils.Utils;

import java.util.List;

@SuppressWarnings({"unused"})
public class OrderExpeditionData implements Parcelable {

    public static final String DELIVERY_TYPE_FLASH_SALES = "FLASH_SALES";
    public static final String DELIVERY_TYPE_MARKETPLACE = "MARKETPLACE";

    @SerializedName("order_PK")
    private long pk;

    @SerializedName("delivery_type")
    private String deliveryType;

    @SerializedName("order_data")
    private OrderDetailData orderData;

    @SerializedName("confirmation_data")
    private CommonOrderConfirmationData confirmationData;

    @SerializedName("order_products")
    private List<CommonOrderProductData> orderProducts;

    @SerializedName("order_pricing")
    private CommonOrderPricingData pricing;

    public long getPK() {
        return pk;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public OrderDetailData getOrderData() {
        return orderData;
    }

    public CommonOrderConfirmationData getConfirmationData() {
        return confirmationData;
    }

    public CommonOrderPricingData getPricing() {
        return pricing;
    }

    // Unlike the other getters, the stored list is passed through Utils.emptyIfNull rather than
    // returned as it is.
    public List<CommonOrderProductData> getOrderProducts() {
        return Utils.emptyIfNull(orderProducts);
    }


    // Gson can build the object with this no-arg constructor before filling the annotated fields
    // from JSON.
    public OrderExpeditionData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel holds no field names, so this sequence (long, string, three parcelables with
        // the typed list between them) must match the reads in the Parcel constructor one for one.
        dest.writeLong(this.pk);
        dest.writeString(this.deliveryType);
        dest.writeParcelable(this.orderData, flags);
        dest.writeParcelable(this.confirmationData, flags);
        // A null list is written as a marker that createTypedArrayList turns back into null, so an
        // absent product list stays null after unparcelling.
        dest.writeTypedList(this.orderProducts);
        dest.writeParcelable(this.pricing, flags);
    }

    protected OrderExpeditionData(Parcel in) {
        this.pk = in.readLong();
        this.deliveryType = in.readString();
        // Each readParcelable call is given the class loader of its own concrete type so the
        // nested object's CREATOR can be found.
        this.orderData = in.readParcelable(OrderDetailData.class.getClassLoader());
        this.confirmationData = in.readParcelable(CommonOrderConfirmationData.class.getClassLoader());
        this.orderProducts = in.createTypedArrayList(CommonOrderProductData.CREATOR);
        this.pricing = in.readParcelable(CommonOrderPricingData.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderExpeditionData> CREATOR = new Parcelable.Creator<OrderExpeditionData>() {
        @Override
        public OrderExpeditionData createFromParcel(Parcel source) {
            return new OrderExpeditionData(source);
        }

        @Override
        public OrderExpeditionData[] newArray(int size) {
            return new OrderExpeditionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}

/*
 * Gson bean for an order detail header: the PK, number, creation date, campaign info, phone,
 * amount, item count and delivery date, plus nested pricing. It is Parcelable, so writeToParcel
 * and the Parcel constructor walk the twelve fields in the same order.
 */
package com.norsania.norsania.model.basket.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.common.basketorder.CommonOrderPricingData;

public class OrderDetailData implements Parcelable {

    @SerializedName("order_PK")
    private long pk;

    @SerializedName("order_number")
    private String number;

    @SerializedName("order_created")
    private String created;

    @SerializedName("order_multicampaign")
    private boolean multiCampaign;

    @SerializedName("campaign_url")
    private String campaignUrl;

    @SerializedName("campaign_ispremium")
    private boolean campaignIsPremium;

    /**
     * The order_pricing key inside order_data. OrderDetailBean carries its own top-level
     * order_pricing, so the two can hold different values.
     */
    @SerializedName("order_pricing")
    private CommonOrderPricingData pricing;

    @SerializedName("ordel_phone")
    private String ordelPhone;

    /**
     * The amount stays a string as sent, and any number formatting is left to callers.
     */
    @SerializedName("order_amount")
    private String amount;

    @SerializedName("order_items")
    private int items;

    @SerializedName("campaign_name")
    private String campaignName;

    @SerializedName("order_delivery_date")
    private String deliveryDate;


    public long getPK() {
        return pk;
    }

    public String getNumber() {
        return number;
    }

    public String getCreated() {
        return created;
    }

    public boolean getMultiCampaign() {
        return multiCampaign;
    }

    public String getCampaignUrl() {
        return campaignUrl;
    }

    public boolean getCampaignIsPremium() {
        return campaignIsPremium;
    }

    public CommonOrderPricingData getPricing() {
        return pricing;
    }

    public String getOrdelPhone() {
        return ordelPhone;
    }

    public String getAmount() {
        return amount;
    }

    public int getItems() {
        return items;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public OrderDetailData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.pk);
        dest.writeString(this.number);
        dest.writeString(this.created);
        // Booleans go out as single bytes, 1 or 0, and come back as true for any non-zero byte.
        dest.writeByte(this.multiCampaign ? (byte) 1 : (byte) 0);
        dest.writeString(this.campaignUrl);
        dest.writeByte(this.campaignIsPremium ? (byte) 1 : (byte) 0);
        // writeParcelable stores the pricing's class along with its data. A null pricing is
        // written as a null marker, which readParcelable turns back into null.
        dest.writeParcelable(this.pricing, flags);
        dest.writeString(this.ordelPhone);
        dest.writeString(this.amount);
        dest.writeInt(this.items);
        dest.writeString(this.campaignName);
        dest.writeString(this.deliveryDate);
    }

    /**
     * A field added to writeToParcel must be read here at the same position; otherwise every later
     * value is read from the wrong bytes.
     */
    protected OrderDetailData(Parcel in) {
        this.pk = in.readLong();
        this.number = in.readString();
        this.created = in.readString();
        this.multiCampaign = in.readByte() != 0;
        this.campaignUrl = in.readString();
        this.campaignIsPremium = in.readByte() != 0;
        this.pricing = in.readParcelable(CommonOrderPricingData.class.getClassLoader());
        this.ordelPhone = in.readString();
        this.amount = in.readString();
        this.items = in.readInt();
        this.campaignName = in.readString();
        this.deliveryDate = in.readString();
    }

    /**
     * Android uses the static CREATOR to rebuild this class, and arrays of it, from a Parcel.
     * OrderDetailBean reaches it through readParcelable.
     */
    public static final Parcelable.Creator<OrderDetailData> CREATOR = new Parcelable.Creator<OrderDetailData>() {
        @Override
        public OrderDetailData createFromParcel(Parcel source) {
            return new OrderDetailData(source);
        }

        @Override
        public OrderDetailData[] newArray(int size) {
            return new OrderDetailData[size];
        }
    };
}

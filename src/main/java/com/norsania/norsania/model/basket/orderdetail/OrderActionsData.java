/*
 * Carries the order actions the server allows as five booleans filled by Gson. The class is
 * Parcelable so these flags can pass between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel holds no field names.
 */
package com.norsania.norsania.model.basket.orderdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderActionsData implements Parcelable {

    @SerializedName("reopen")
    private boolean reopen;

    @SerializedName("cancel")
    private boolean cancel;

    @SerializedName("edit_product")
    private boolean editProduct;

    @SerializedName("change_delivery_address")
    private boolean changeDeliveryAddress;

    @SerializedName("change_travel_data")
    private boolean changeTravelData;


    public boolean getReopen() {
        return reopen;
    }

    public boolean getCancel() {
        return cancel;
    }

    public boolean getEditProduct() {
        return editProduct;
    }

    public boolean getChangeDeliveryAddress() {
        return changeDeliveryAddress;
    }

    public boolean getChangeTravelData() {
        return changeTravelData;
    }

    /**
     * A public no-arg constructor next to the protected Parcel one; Gson can use it to create
     * instances.
     */
    public OrderActionsData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.reopen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.editProduct ? (byte) 1 : (byte) 0);
        dest.writeByte(this.changeDeliveryAddress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.changeTravelData ? (byte) 1 : (byte) 0);
    }

    protected OrderActionsData(Parcel in) {
        this.reopen = in.readByte() != 0;
        this.cancel = in.readByte() != 0;
        this.editProduct = in.readByte() != 0;
        this.changeDeliveryAddress = in.readByte() != 0;
        this.changeTravelData = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<OrderActionsData> CREATOR = new Parcelable.Creator<OrderActionsData>() {
        @Override
        public OrderActionsData createFromParcel(Parcel source) {
            return new OrderActionsData(source);
        }

        @Override
        public OrderActionsData[] newArray(int size) {
            return new OrderActionsData[size];
        }
    };
}

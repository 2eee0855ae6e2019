/*
 * Gson bean for the cart's order header. Besides plain getters, it works out whether the order was
 * reopened from a string field and whether the chosen carrier matches one fixed carrier PK.
 */
package com.norsania.norsania.model.basket.mycart;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class OrderData {

    @SerializedName("order_PK")
    private long pk;

    @SerializedName("order_reopened")
    private String reopened;

    @SerializedName("order_items")
    private int items;

    @SerializedName("order_FK_memaddress_PK")
    private int fkMemaddressPk;

    @SerializedName("order_FK_carrier_PK")
    private int fkCarrierPk;

    private static final int CARRIER_KIALA = 30;
    
    public long getPK() {
        return pk;
    }

    public boolean isReopened() {
        // Null or "" means the order was not reopened.
        return !TextUtils.isEmpty(reopened);
    }

    public long getReopened() {
        // Non-empty text must be a decimal long, or parsing throws. An order that was not reopened
        // returns 0.
        return isReopened() ? Long.parseLong(reopened) : 0;
    }

    public int getItems() {
        return items;
    }

    public int getFkMemaddressPk() {
        return fkMemaddressPk;
    }

    public int getFkCarrierPk() {
        return fkCarrierPk;
    }

    public boolean hasKialaCarrier() {
        return getFkCarrierPk() == CARRIER_KIALA;
    }
}

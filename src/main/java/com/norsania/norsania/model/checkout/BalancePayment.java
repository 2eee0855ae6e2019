/*
 * Gson-mapped stored-balance payment details, with every value kept as the raw string received.
 */
package com.norsania.norsania.model.checkout;

import com.google.gson.annotations.SerializedName;

public class BalancePayment {

    @SerializedName("canSaveCard")
    private String mCanSaveData;

    @SerializedName("psp")
    private String mPsp;

    @SerializedName("key")
    private String mKey;

    @SerializedName("date")
    private String mDate;

    public String getPsp() {
        return mPsp;
    }

    public String getKey() {
        return mKey;
    }

    public String getDate() {
        return mDate;
    }

    /**
     * "canSaveCard" arrives as a string, and only exactly "1" is true, so "true", "01" or null
     * give false.
     */
    public boolean canSaveData() {
        return "1".equals(mCanSaveData);
    }
}

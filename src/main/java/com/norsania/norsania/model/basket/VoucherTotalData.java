/*
 * Holds voucher totals, keeping both the amount and the count as the strings Gson reads from
 * vouchers_ammount and vouchers_number.
 */
package com.norsania.norsania.model.basket;

import com.google.gson.annotations.SerializedName;

public class VoucherTotalData {

    @SerializedName("vouchers_ammount") private String amount;
    @SerializedName("vouchers_number") private String number;

    public String getAmount() {
        return amount;
    }

    public String getNumber() {
        return number;
    }
}

/*
 * Gson fills two lists of Voucher entries from vouchers_data and promotions_data. Each getter
 * passes its list through Utils.emptyIfNull instead of returning the raw field.
 */
package com.norsania.norsania.model.basket;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class VouchersAndPromotionsData {

    @SerializedName("vouchers_data") private List<Voucher> voucher;
    @SerializedName("promotions_data") private List<Voucher> promotionsData;

    public List<Voucher> getVoucher() { return Utils.emptyIfNull(voucher); }

    public List<Voucher> getPromotionsData() { return  Utils.emptyIfNull(promotionsData); }
}

/*
 * Gson fills the voucher list and its totals. The list getter goes through Utils.emptyIfNull,
 * while getTotalData returns the totals as read, which is null when vouchers_total is absent.
 */
package com.norsania.norsania.model.basket;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.List;

public class VouchersData {

    @SerializedName("vouchers_list") private List<Voucher> list;
    @SerializedName("vouchers_total") private VoucherTotalData total;

    public List<Voucher> getList() {
        return Utils.emptyIfNull(list);
    }

    public VoucherTotalData getTotalData() {
        return total;
    }
}

/*
 * Gson model pairing voucher and promotion lists; both hold VoucherRemote items and default to
 * empty lists.
 */
package com.norsania.remote.model.vouchers

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VouchersAndPromotionsRemote(
    @SerializedName("vouchers_data")
    val voucher: List<VoucherRemote> = emptyList(),
    @SerializedName("promotions_data")
    val promotionsData: List<VoucherRemote> = emptyList(),
)

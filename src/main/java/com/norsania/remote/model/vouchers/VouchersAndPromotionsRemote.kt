package com.norsania.remote.model.vouchers

import androidx.annotation.Keep
import nm.c_2

/**
 * A missing list defaults to empty. Vouchers and promotions share one voucher shape.
 */
@Keep
data class VouchersAndPromotionsRemote(
    @c_2("vouchers_data")
    val voucher: List<VoucherRemote> = emptyList(),
    @c_2("promotions_data")
    val promotionsData: List<VoucherRemote> = emptyList(),
)

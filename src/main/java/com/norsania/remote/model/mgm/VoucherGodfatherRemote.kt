package com.norsania.remote.model.mgm

import androidx.annotation.Keep
import nm.c_2

/**
 * "voucher_data" has no default and is required in every response.
 */
@Keep
data class VoucherGodfatherRemote(
  @c_2("voucher_data") val voucherData: VoucherGodfatherDataRemote
)

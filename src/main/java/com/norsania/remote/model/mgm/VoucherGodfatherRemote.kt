/*
 * Gson envelope whose only field is the "voucher_data" object, read as a
 * VoucherGodfatherDataRemote.
 */
package com.norsania.remote.model.mgm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoucherGodfatherRemote(
  @SerializedName("voucher_data") val voucherData: VoucherGodfatherDataRemote
)

/*
 * Gson model of the "voucher_data" object, with five integer fields read from godfather_ and
 * godson_ prefixed keys plus the text under "voucher_code".
 */
package com.norsania.remote.model.mgm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Property names drop parts of their keys, so godfather_voucher_value maps to godFatherValue.
 */
@Keep
data class VoucherGodfatherDataRemote(
  @SerializedName("godfather_voucher_value") val godFatherValue: Int,
  @SerializedName("godson_voucher_value") val godSonValue: Int,
  @SerializedName("godfather_voucher_amount") val godFatherAmount: Int,
  @SerializedName("godfather_voucher_pending") val godFatherPending: Int,
  @SerializedName("godfather_godson_count") val godFatherGodSonCount: Int,
  @SerializedName("voucher_code") val code: String
)

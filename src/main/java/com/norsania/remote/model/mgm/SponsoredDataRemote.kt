package com.norsania.remote.model.mgm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property names differ in case from the snake_case keys given to @SerializedName.
 */
@Keep
data class SponsoredDataRemote(
  @SerializedName("godfather_name") val godFatherName: String,
  @SerializedName("godson_voucher_value") val godSonVoucherValue: Int
)

package com.norsania.remote.model.mgm

import androidx.annotation.Keep
import nm.c_2

/**
 * The Kotlin property names differ in case from the snake_case keys given to c_2.
 */
@Keep
data class SponsoredDataRemote(
  @c_2("godfather_name") val godFatherName: String,
  @c_2("godson_voucher_value") val godSonVoucherValue: Int
)

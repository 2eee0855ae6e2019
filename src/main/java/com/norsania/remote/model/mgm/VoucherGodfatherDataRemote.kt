package com.norsania.remote.model.mgm

import androidx.annotation.Keep
import nm.c_2

/**
 * Every field lacks a default, so each of the six keys must be present; amounts, pending and
 * counts arrive as integers.
 */
@Keep
data class VoucherGodfatherDataRemote(
  @c_2("godfather_voucher_value") val godFatherValue: Int,
  @c_2("godson_voucher_value") val godSonValue: Int,
  @c_2("godfather_voucher_amount") val godFatherAmount: Int,
  @c_2("godfather_voucher_pending") val godFatherPending: Int,
  @c_2("godfather_godson_count") val godFatherGodSonCount: Int,
  @c_2("voucher_code") val code: String
)

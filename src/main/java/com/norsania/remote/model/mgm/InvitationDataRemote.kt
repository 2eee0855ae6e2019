package com.norsania.remote.model.mgm

import androidx.annotation.Keep
import nm.c_2

/**
 * Keeps both "value" as text and "valueRaw" as an integer for the same invitation.
 */
@Keep
data class InvitationDataRemote(
  @c_2("value") val value: String,
  @c_2("valueRaw") val valueRaw: Int,
  @c_2("sponsored") val sponsored: String,
  @c_2("status") val status: Int,
  @c_2("expires") val expires: Long,
  @c_2("id") val id: Long
)

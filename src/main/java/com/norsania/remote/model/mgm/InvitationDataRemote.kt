/*
 * Gson model of one "sponsored_list" entry, with each property read from the JSON key of the same
 * name, "value" as text beside the integer "valueRaw".
 */
package com.norsania.remote.model.mgm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InvitationDataRemote(
  @SerializedName("value") val value: String,
  @SerializedName("valueRaw") val valueRaw: Int,
  @SerializedName("sponsored") val sponsored: String,
  @SerializedName("status") val status: Int,
  @SerializedName("expires") val expires: Long,
  @SerializedName("id") val id: Long
)

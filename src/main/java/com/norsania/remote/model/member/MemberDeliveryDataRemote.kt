/*
 * Carries a member's delivery settings as read by Gson, where keys missing from the JSON keep
 * their defaults, such as an id of 0 and empty lists.
 */
package com.norsania.remote.model.member

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MemberDeliveryDataRemote(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("_address") private val addressIndexes: List<String> = emptyList(),
    @SerializedName("abtestimage") val isTestABImage: Boolean = false,
    @SerializedName("lastDeliveryZone") val lastDeliveryZone: String? = null,
    @SerializedName("channels") val channels: List<Int> = emptyList()
)

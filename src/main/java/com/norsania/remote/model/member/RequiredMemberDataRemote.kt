/*
 * Pairs a member with their addresses as read by Gson, and either one stays null when its JSON key
 * is missing.
 */
package com.norsania.remote.model.member

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequiredMemberDataRemote(
        @SerializedName("member_data") val member: MemberRemote? = null,
        @SerializedName("member_addresses") val memberAddresses: MemberAddressRemote? = null,
)

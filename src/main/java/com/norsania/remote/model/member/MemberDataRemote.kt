/*
 * Pairs one member record with that member's addresses, read together by Gson from one JSON body.
 */
package com.norsania.remote.model.member

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MemberDataRemote(
    @SerializedName("memberData") val member: MemberRemote,
    @SerializedName("memberAddresses") val memberAddresses: List<MemberAddressRemote> = emptyList()
)

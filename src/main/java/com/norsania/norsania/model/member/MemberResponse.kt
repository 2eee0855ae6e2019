package com.norsania.norsania.model.member

import com.google.gson.annotations.SerializedName

/** The member-data answer of the older MemberApi: the member (MemberManager caches it). */
data class MemberResponse(
    @SerializedName("member")
    val member: MemberData? = null
)

package com.norsania.remote.model.member

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data used on the header related with member
 */
@Keep
data class HeaderMemberData(
    @SerializedName("member_channels") val memberChannels: List<String> = emptyList()
)

package com.norsania.remote.model.member

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data wrapper holding header information about member and order
 */
@Keep
data class HeaderDataRemote(
    @SerializedName("header_member_data") val headerMemberData: HeaderMemberData? = null,
    @SerializedName("header_order_data") val headerOrderData: HeaderOrderData? = null
)

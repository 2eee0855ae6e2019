package com.norsania.remote.model.thirdparty

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The member that a social sign-in resolves to (mapped to app.model.ThirdPartyMember).
 */
@Keep
data class ThirdPartyMemberRemote(
    @SerializedName("member_PK") val id: Long = 0,
    @SerializedName("member_email") val email: String? = null,
    @SerializedName("member_sex") val sex: String? = null
)

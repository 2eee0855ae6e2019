/*
 * Holds the member key that Gson reads from the member_PK JSON field.
 */
package com.norsania.remote.model.member

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MemberRegisterRemote(
    @SerializedName("member_PK") val memberPk: String? = null
)

package com.norsania.remote.model.member

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * EditMember API call (edit member) bean remote
 *
 * @property userData the member
 * @property errors optional errors
 */
@Keep
data class EditMemberRemote(
        @SerializedName("valid") val valid: List<String> = emptyList(),
        @SerializedName("userData") val userData: MemberRemote? = null,
        @SerializedName("errors") val errors: Map<String,String> = emptyMap(),
)

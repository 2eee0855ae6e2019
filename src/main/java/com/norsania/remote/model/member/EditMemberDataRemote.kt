/*
 * Holds the Gson-mapped result of editing a member: the valid list, the returned userData member
 * and keyed error messages.
 */
package com.norsania.remote.model.member

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EditMemberDataRemote(
    @SerializedName("valid") val valid: List<String> = emptyList(),
    @SerializedName("userData") val member: MemberRemote? = null,
    @SerializedName("errors") val errors: Map<String, String> = emptyMap()
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy resets it to null.
     */
    var resultCode: String? = null
}

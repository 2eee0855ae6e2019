/*
 * Gson model of one flag; an absent member_obligatory_data key leaves it false.
 */
package com.norsania.remote.model.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MemberMissingDataRemote(
    @SerializedName("member_obligatory_data")
    val isMemberObligatoryData: Boolean = false,
)

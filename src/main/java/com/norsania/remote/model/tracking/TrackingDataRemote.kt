/*
 * Gson model whose only field is read from the JSON key "member".
 */
package com.norsania.remote.model.tracking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrackingDataRemote(
    @SerializedName("member")
    val memberDataTracking : TrackingMemberDataRemote
)

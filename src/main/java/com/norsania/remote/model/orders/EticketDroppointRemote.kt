/*
 * Holds the name and url of one e-ticket drop point from JSON; either may be null.
 */
package com.norsania.remote.model.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EticketDroppointRemote(
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String?
)

/*
 * Gson model for a product: its id, read from "id", plus accessory and shoe flags.
 */
package com.norsania.remote.model.alrotra

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlroTraProduct(
    @SerializedName("id") val productId: Int,
    @SerializedName("accessory") val accessory: Boolean,
    @SerializedName("shoe") val shoe : Boolean,
)

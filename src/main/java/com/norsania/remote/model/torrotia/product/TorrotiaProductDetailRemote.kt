/*
 * Gson wrapper for a response whose product object sits under "product". If that key is absent,
 * product stays null.
 */
package com.norsania.remote.model.torrotia.product

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TorrotiaProductDetailRemote(
    @SerializedName("product") var product: TorrotiaProductRemote? = null
)

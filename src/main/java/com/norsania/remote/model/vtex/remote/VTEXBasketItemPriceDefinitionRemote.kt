/*
 * Wraps a basket item's price total, which is nullable and defaults to null.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VTEXBasketItemPriceDefinitionRemote(
    @SerializedName("total")
    val total: Int? = null
)

/*
 * Carries the brand name and id attached to a basket item as extra details.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VTEXBasketItemAdditionalInfoRemote(
    @SerializedName("brandName")
    val brandName: String = "",
    @SerializedName("brandId")
    val brandId: String = "",
)

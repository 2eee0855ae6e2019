/*
 * Gson model of one basket line item; the raw availability string stays private and is exposed
 * only as a typed status.
 */
package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep

import com.norsania.remote.model.vtex.enums.VTEXAvailabillityStatusType

import com.google.gson.annotations.SerializedName

@Keep
data class VTEXBasketItemRemote(
    @SerializedName("id")
    val id: String,
    @SerializedName("productId")
    val productId: String="",
    @SerializedName("name")
    val name: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("imageUrl")
    val imageUrl: String="",
    @SerializedName("listPrice")
    val listPrice: Int?=null,
    @SerializedName("priceDefinition")
    val priceDefinition: VTEXBasketItemPriceDefinitionRemote?=null,
    @SerializedName("additionalInfo")
    val additionalInfo: VTEXBasketItemAdditionalInfoRemote?=null,
    @SerializedName("seller")
    val seller: String="",
    @SerializedName("availability")
    private val availability: String?=null
) {

    /**
     * Recomputed on each read from availability, so nothing is cached; a missing key leaves
     * availability null, and that null is passed to fromValue.
     */
    val status: VTEXAvailabillityStatusType
        get() = VTEXAvailabillityStatusType.fromValue(availability)
}

package com.norsania.remote.model.vtex.remote

import androidx.annotation.Keep

import com.norsania.remote.model.vtex.enums.VTEXAvailabillityStatusType

import nm.c_2

/**
 * Basket line item; fields without defaults must be present to build it, while the others default
 * to empty strings or null.
 */
@Keep
data class VTEXBasketItemRemote(
    @c_2("id")
    val id: String,
    @c_2("productId")
    val productId: String="",
    @c_2("name")
    val name: String,
    @c_2("quantity")
    val quantity: Int,
    @c_2("imageUrl")
    val imageUrl: String="",
    @c_2("listPrice")
    val listPrice: Int?=null,
    @c_2("priceDefinition")
    val priceDefinition: VTEXBasketItemPriceDefinitionRemote?=null,
    @c_2("additionalInfo")
    val additionalInfo: VTEXBasketItemAdditionalInfoRemote?=null,
    @c_2("seller")
    val seller: String="",
    @c_2("availability")
    private val availability: String?=null
) {

    /**
     * Computed on every read from the private raw availability string, so callers only ever see
     * the enum form.
     */
    val status: VTEXAvailabillityStatusType
        get() = VTEXAvailabillityStatusType.fromValue(availability)
}

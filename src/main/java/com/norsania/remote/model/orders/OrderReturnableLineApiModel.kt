package com.norsania.remote.model.orders

import androidx.annotation.Keep
import nm.c_2

/**
 * Every field is nullable, so a line missing any key still parses and callers must handle null for
 * each value.
 */
@Keep
data class OrderReturnableLineApiModel(
    @c_2("campaignName") val campaignName: String?,
    @c_2("description") val description: String?,
    @c_2("imgURL") val imgUrl: String?,
    @c_2("price") val price: Float?,
    @c_2("productPK") val productPK: Long?,
    @c_2("pvp") val pvp: Float?,
    @c_2("pvs") val pvs: Float?,
    @c_2("quantity") val quantity: Int?,
    @c_2("refundable") val refundable: Boolean?,
    @c_2("returnableQuantity") val returnableQuantity: Int?,
    @c_2("size") val size: String?,
)

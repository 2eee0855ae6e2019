/*
 * Immutable data for one order line that can be returned; it is Serializable so the whole object
 * can be passed as one value.
 */
package com.norsania.domain.myaccount.orders.models.returns

import java.io.Serializable

data class OrderReturnableLineModel(
    val campaignName: String,
    val description: String,
    val image: String,
    val price: Float,
    val formattedPrice: String,
    val productId: Long,
    val pvp: Float,
    val formattedPvp: String,
    val pvs: Float,
    val formattedPvs: String,
    val quantity: Int,
    val refundable: Boolean,
    val returnableQuantity: Int,
    val size: String
): Serializable

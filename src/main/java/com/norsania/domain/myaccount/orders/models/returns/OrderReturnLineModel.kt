/*
 * Serializable value for one return line: description, image URL, price text and quantity.
 */
package com.norsania.domain.myaccount.orders.models.returns

import java.io.Serializable

data class OrderReturnLineModel(
    val description: String,
    val id: Long,
    val imgUrl: String,
    val price: String,
    val quantity: Int
): Serializable

/*
 * Carries one product's return request: the quantity, a numeric reason code and a free-text
 * message.
 */
package com.norsania.domain.myaccount.orders.models.returns

data class ProductRequestModel(val message: String, val productPK: Long, val quantity: Int, val reason: Int)

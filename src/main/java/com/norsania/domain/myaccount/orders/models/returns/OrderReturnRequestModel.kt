/*
 * Return request payload: addressId and products required; pickup date, timeframe, uuid nullable.
 */
package com.norsania.domain.myaccount.orders.models.returns

import java.util.Date

data class OrderReturnRequestModel(
    val addressId: Long,
    val pickupDate: Date?,
    val pickupTimeframe: String?,
    val products: List<ProductRequestModel>,
    val uuid: String?
)

/*
 * Data class for one order return, with amount and date as strings and Long ids; equality compares
 * the return lines list element by element.
 */
package com.norsania.domain.myaccount.orders.models.returns

import com.norsania.domain.myaccount.orders.models.returns.enums.OrderReturnStatusModel

data class OrderReturnDetailModel (
    val amount: String,
    val date: String,
    val orderId: Long,
    val orderReturnDelivery: OrderReturnDeliveryModel,
    val orderReturnId: Long,
    val orderReturnLines: List<OrderReturnLineModel>,
    val status: OrderReturnStatusModel
)

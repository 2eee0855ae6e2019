/*
 * Serializable summary of a return: id, date held as plain text, and a status model.
 */
package com.norsania.domain.myaccount.orders.models.returns

import com.norsania.domain.myaccount.orders.models.returns.enums.OrderReturnStatusModel
import java.io.Serializable

data class OrderReturnModel(
    val date: String,
    val id: Long,
    val status: OrderReturnStatusModel
): Serializable

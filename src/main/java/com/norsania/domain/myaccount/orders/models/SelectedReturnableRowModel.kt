/*
 * Serializable choice of a returnable line, its quantity and reasons, read by the return mapper.
 */
package com.norsania.domain.myaccount.orders.models

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnableLineModel
import java.io.Serializable

data class SelectedReturnableRowModel(
    val returnableLine: OrderReturnableLineModel,
    val quantity: Int,
    val reasons: SelectedReasonsModel
) : Serializable

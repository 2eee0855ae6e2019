/*
 * Child reasons under one placeholder; empty options end the nesting.
 */
package com.norsania.domain.myaccount.orders.models.returns

import java.io.Serializable

data class OrderReturnReasonsModel(
    val placeholderCopyId: String,
    val options: List<OrderReturnReasonModel>
): Serializable

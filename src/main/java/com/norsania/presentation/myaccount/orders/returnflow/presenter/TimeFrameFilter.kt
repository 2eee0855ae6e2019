/*
 * Narrows the pickup time frames received with the returnable data before they are listed and
 * indexed.
 */
package com.norsania.presentation.myaccount.orders.returnflow.presenter

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnTimeFrameModel

interface TimeFrameFilter {
    fun filter(from: List<OrderReturnTimeFrameModel>): List<OrderReturnTimeFrameModel>
}

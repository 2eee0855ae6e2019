/*
 * Turns one pickup time frame into the text shown in lists and at confirmation.
 */
package com.norsania.presentation.myaccount.orders.returnflow.presenter

import com.norsania.domain.myaccount.orders.models.returns.OrderReturnTimeFrameModel

interface TimeFrameTextMapper {
    fun map(from: OrderReturnTimeFrameModel): String
}

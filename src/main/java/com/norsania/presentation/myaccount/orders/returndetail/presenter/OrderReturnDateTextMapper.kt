/*
 * Turns a delivery date and time frame into a single display string.
 */
package com.norsania.presentation.myaccount.orders.returndetail.presenter

import com.norsania.domain.myaccount.orders.models.returns.TimeFrame

interface OrderReturnDateTextMapper {
    fun map(date: String, timeFrame: TimeFrame): String
}

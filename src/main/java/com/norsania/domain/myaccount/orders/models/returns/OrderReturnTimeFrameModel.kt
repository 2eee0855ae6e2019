/*
 * Pairs one Date with one TimeFrame value; not marked Serializable.
 */
package com.norsania.domain.myaccount.orders.models.returns

import java.util.Date

data class OrderReturnTimeFrameModel(
    val date: Date,
    val timeFrame: TimeFrame
)

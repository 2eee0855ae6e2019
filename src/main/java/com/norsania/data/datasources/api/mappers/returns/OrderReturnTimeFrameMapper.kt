/*
 * Turns time-frame API data into a flat list of return slots, one per option code, with each
 * entry's slots ordered by the time frame's orderPriority and the combined list ordered by date.
 */
package com.norsania.data.datasources.api.mappers.returns

import com.norsania.data.datasources.api.models.returns.TimeFrameApiModel
import com.norsania.domain.myaccount.orders.models.returns.OrderReturnTimeFrameModel
import com.norsania.domain.myaccount.orders.models.returns.TimeFrame
import javax.inject.Inject

class OrderReturnTimeFrameMapper @Inject constructor() {

    /**
     * "M" maps to Morning and "T" to Afternoon; any other code, including an empty one, becomes
     * Undefined.
     */
    fun mapTimeFrame(timeFrame: String): TimeFrame = when (timeFrame) {
        "M" -> TimeFrame.Morning
        "T" -> TimeFrame.Afternoon
        else -> TimeFrame.Undefined
    }

    fun map(from: TimeFrameApiModel): List<OrderReturnTimeFrameModel> {
        return from.options.map {
            OrderReturnTimeFrameModel(
                date = from.date,
                timeFrame = mapTimeFrame(it)
            )
        }.sortedBy { it.timeFrame.orderPriority }
    }

    /**
     * sortedBy is stable, so slots sharing a date keep the priority order set by the single-entry
     * map.
     */
    fun map(from: List<TimeFrameApiModel>): List<OrderReturnTimeFrameModel> {
        return from.flatMap { map(it) }.sortedBy { it.date }
    }
}

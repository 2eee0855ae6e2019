/*
 * Expands API time frames into one domain entry per date and period option, then orders them.
 * toTimeFrameList maps each frame through toTimeFrames, flattens the results and sorts them by
 * date.
 */
package app.mapper.orders

import com.norsania.remote.model.orders.TimeFrameApiModel
import order.DayPeriod
import order.OrderReturnTimeFrameModel

class TimeFrameMapper {

    /**
     * Every option in a frame shares that frame's date. For example, options ["T", "X"] give an
     * Afternoon entry and an Undefined entry, ordered by their period index.
     */
    fun toTimeFrames(from: TimeFrameApiModel): List<OrderReturnTimeFrameModel> {
        val list = mutableListOf<OrderReturnTimeFrameModel>()

        for (timeFrame in from.options) {
            list.add(OrderReturnTimeFrameModel(
                from.date,
                timeFrame.toSlot()
            ))
        }

        return list.sortedWith(TimeFrameSlotComparator())
    }

    /**
     * Only the exact codes "M" and "T" are recognised; any other code, including lowercase,
     * becomes Undefined instead of failing.
     */
    private fun String.toSlot() = when (this) {
        "M" -> DayPeriod.Morning
        "T" -> DayPeriod.Afternoon
        else -> DayPeriod.Undefined
    }

    fun toTimeFrameList(from: List<TimeFrameApiModel>): List<OrderReturnTimeFrameModel> {
        val timeFrames = from.map { toTimeFrames(it) }
        // sortedWith is stable, so entries with equal dates keep the period order that
        // toTimeFrames gave them.
        return timeFrames.flatten().sortedWith(TimeFrameDateComparator())
    }

    private class TimeFrameDateComparator : Comparator<OrderReturnTimeFrameModel> {
        override fun compare(
            first: OrderReturnTimeFrameModel,
            second: OrderReturnTimeFrameModel
        ) = compareValues(first.date, second.date)
    }

    private class TimeFrameSlotComparator : Comparator<OrderReturnTimeFrameModel> {
        override fun compare(
            first: OrderReturnTimeFrameModel,
            second: OrderReturnTimeFrameModel
        ) = compareValues(first.timeFrame.index, second.timeFrame.index)
    }

}

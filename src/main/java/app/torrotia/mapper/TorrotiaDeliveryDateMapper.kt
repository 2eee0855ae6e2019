/*
 * Turns a shipping estimate like "3bd" into a text range of two formatted dates: the start is that
 * many weekdays from today and the end two weekdays later. Only Saturdays and Sundays are skipped.
 */
package app.torrotia.mapper

import com.norsania.remote.model.vtex.remote.VTEXLogisticSLARemote
import com.norsania.norsania.ui.common.date.DateFormatter
import java.util.Calendar

class TorrotiaDeliveryDateMapper(
    private val dateFormatter: DateFormatter,
) {

    // Returns the n-th weekday counted from today, looking ahead at most twice as many calendar days
    // plus one weekend
    private fun findBusinessDay(businessDays: Int): Calendar? =
        (0 until businessDays * 2 + 2)
            .map {
                // Offset 0 is today, so on a weekday today counts as business day 1.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_YEAR, it)
                calendar
            }
            .filterNot { calendar -> calendar.isWeekend() }
            .getOrNull(businessDays - 1)

    private fun Calendar.isWeekend() =
        get(Calendar.DAY_OF_WEEK).let { it == Calendar.SATURDAY || it == Calendar.SUNDAY }

    fun formatSlaEstimate(sla: VTEXLogisticSLARemote): String =
        formatEstimateRange(sla.shippingEstimate)

    fun formatEstimateRange(vtexShippingEstimate: String): String {
        // "5bd" gives 5, so the range spans weekdays 5 to 7; unreadable text gives 0, and
        // findBusinessDay returns null for any count below 1.
        val startEstimed = vtexShippingEstimate.substringBefore("bd").toIntOrNull() ?: 0
        val endEsting = startEstimed + 2

        val startDate = findBusinessDay(startEstimed)
        val endDate = findBusinessDay(endEsting)

        return "${startDate?.let { dateFormatter.formatCalendar(it) }} - ${endDate?.let { dateFormatter.formatCalendar(it) }}"
    }
}

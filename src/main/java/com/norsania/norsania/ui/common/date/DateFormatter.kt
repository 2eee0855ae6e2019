package com.norsania.norsania.ui.common.date

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

class DateFormatter @Inject constructor(
    private val dateSplitter: DateSplitter,
    private val dateParser: DateParser,
    private val humanFormatter: HumanFormatter
) {

    fun format(date: String?): String = format(date) { humanFormatter.format(it) }

    fun formatWithYear(date: String?): String = format(date) { humanFormatter.formatWithYear(it) }

    /** One day of a delivery estimate, in the same words as [format]: "Martes 20 Diciembre". */
    fun formatCalendar(calendar: Calendar): String = humanFormatter.format(calendar)

    /** An order's creation time (ISO 8601, "2023-05-10T14:22:11Z") as the list's short date "10/05/2023"; "" when unreadable. */
    fun formatOrderListDate(date: String?): String =
        parseIsoDay(date)?.let { SimpleDateFormat(SHORT_DATE, Locale.ROOT).format(it.time) }.orEmpty()

    /** An order's creation time (ISO 8601) in words with its year, for the order's detail; "" when unreadable. */
    fun formatOrderDetailDate(date: String?): String =
        parseIsoDay(date)?.let { humanFormatter.formatWithYear(it) }.orEmpty()

    /** A return e-ticket's expiration (ISO 8601) as the short date "10/05/2023"; "" when unreadable. */
    fun formatExpirationDate(date: String?): String = formatOrderListDate(date)

    private fun parseIsoDay(date: String?): Calendar? {
        val day = date?.trim()?.take(ISO_DAY.length)?.takeIf { it.length == ISO_DAY.length } ?: return null
        return try {
            Calendar.getInstance().apply {
                time = SimpleDateFormat(ISO_DAY, Locale.ROOT).apply { isLenient = false }.parse(day)!!
            }
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Null, blank and unparseable input all yield an empty string, never an exception from
     * parsing.
     */
    private fun format(date: String?, block: (Calendar) -> String): String {
        return date
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    // Spaces are removed first, so "20/12/2016 - 21/12/2016" splits into two dates
                    // joined back as "A - B".
                    dateSplitter.split(it.normalize())
                        .map { dateParser.parse(it) }
                        .joinToString(" - ", transform = block)
                } catch (e: ParseException) {
                    // One bad date in a range discards the whole result.
                    null
                }
            }
            ?: ""
    }

    private fun String.normalize(): String = trim().replace(" ", "")

    private companion object {
        const val ISO_DAY = "yyyy-MM-dd"
        const val SHORT_DATE = "dd/MM/yyyy"
    }
}

package ui.graphics

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * A day picked in a date input (month 1 to 12). The date pickers give and take it as the millis
 * of its midnight in UTC; as text it reads dd/MM/yyyy.
 */
data class CalendarDate(val day: Int, val month: Int, val year: Int) {

    fun toMillis(): Long = LocalDate.of(year, month, day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    override fun toString(): String = "%02d/%02d/%04d".format(day, month, year)

    companion object {
        fun fromMillis(millis: Long): CalendarDate =
            Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().let {
                CalendarDate(it.dayOfMonth, it.monthValue, it.year)
            }
    }
}

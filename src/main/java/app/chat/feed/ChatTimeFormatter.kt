/*
 * Turns millisecond timestamps into chat labels and comparisons. formatTimestamp picks one of
 * three layouts: a day-level relative label plus clock time for today or yesterday, a weekday form
 * within seven days, or a month-and-day form otherwise. The other helpers compare two instants by
 * calendar day or by whole seconds. Every pattern uses the locale from LocaleProvider, and default
 * arguments read the current clock.
 */
package app.chat.feed

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

internal object ChatTimeFormatter {
    /**
     * Counts whole 86,400,000 ms boundaries crossed rather than elapsed time, so 86,399,999 and
     * 86,400,000 are 1 day apart.
     */
    private fun daysBetween(startDate: Long, endDate: Long): Int {
        return (TimeUnit.MILLISECONDS.toDays(endDate) - TimeUnit.MILLISECONDS.toDays(startDate)).toInt()
    }

    private fun isWithinWeek(startDate: Long, endDate: Long): Boolean {
        // Exactly 7 counts as within a week, and negative results, where the start is after the
        // end, also pass.
        return daysBetween(startDate, endDate) <= 7
    }

    private fun isYesterday(timestamp: Long): Boolean {
        // Shifting forward one day and asking whether that is today detects yesterday in the
        // device's time zone.
        return DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS)
    }

    fun secondsBetween(startDate: Long, endDate: Long): Int {
        // Truncates each instant to whole seconds before subtracting, so 999 ms and 1,000 ms are 1
        // second apart.
        return (TimeUnit.MILLISECONDS.toSeconds(endDate) - TimeUnit.MILLISECONDS.toSeconds(startDate)).toInt()
    }

    fun isDifferentDay(startDate: Long, endDate: Long): Boolean {
        val startCal = Calendar.getInstance().apply { timeInMillis = startDate }
        val endCal = Calendar.getInstance().apply { timeInMillis = endDate }
        // The year is compared too, because the same day of year recurs every year.
        return startCal.get(Calendar.DAY_OF_YEAR) != endCal.get(Calendar.DAY_OF_YEAR) ||
            startCal.get(Calendar.YEAR) != endCal.get(Calendar.YEAR)
    }

    fun isToday(timestamp: Long): Boolean {
        return DateUtils.isToday(timestamp)
    }

    fun isRecent(seconds: Long, endDate: Long = Date().time): Boolean {
        // Both values are read as millisecond instants. It is true when fewer than 5 whole seconds
        // separate them, and also whenever the first is later than endDate.
        return secondsBetween(seconds, endDate) < 5
    }

    fun toMinutesCeil(seconds: Int): Int {
        // Rounds up partial minutes: 61 gives 2, 60 gives 1 and 0 gives 0.
        return ceil(seconds.toDouble() / 60).toInt()
    }

    fun formatTimestamp(timestamp: Long, now: Long = Date().time): String {
        // Today and yesterday are checked first because they would also pass the week test.
        return if (isToday(timestamp) || isYesterday(timestamp)) {
            "${DateUtils.getRelativeTimeSpanString(timestamp, now, DateUtils.DAY_IN_MILLIS)} - ${formatTime(timestamp)}"
        } else if (isWithinWeek(timestamp, now)) {
            SimpleDateFormat("EEE - hh:mm aa", LocaleProvider.getDefaultLocale()).format(Date(timestamp))
        } else {
            // No year is shown, so entries older than a year display only month and day.
            SimpleDateFormat("MMM d - hh:mm aa", LocaleProvider.getDefaultLocale()).format(Date(timestamp))
        }
    }

    fun formatTime(timestamp: Long): String {
        return SimpleDateFormat("hh:mm aa", LocaleProvider.getDefaultLocale()).format(Date(timestamp))
    }
}

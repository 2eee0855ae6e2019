/*
 * Maps Calendar day-of-week and month constants to localized string resources through
 * ResourcesProvider. Each lookup is a fixed when over the platform constants, and any other value
 * throws a plain Exception instead of returning a fallback. HumanFormatter calls getDayOfWeek and
 * getMonth, and this class holds no state between calls.
 */
package com.norsania.norsania.ui.common.date

import com.norsania.norsania.R
import com.norsania.norsania.ui.common.ResourcesProvider

import java.util.Calendar

import javax.inject.Inject

class HumanFormatterResources @Inject constructor(private val resources: ResourcesProvider) {

    /**
     * Expects Calendar.SUNDAY (1) through Calendar.SATURDAY (7), as read with
     * get(Calendar.DAY_OF_WEEK). For example, 20/12/2016 gives 3, which resolves to
     * human_date_tuesday. A value of 0 or 8 throws.
     */
    fun getDayOfWeek(dayOfWeek: Int): String {
        return when (dayOfWeek) {
            Calendar.SUNDAY -> resources.getString(R.string.human_date_sunday)
            Calendar.MONDAY -> resources.getString(R.string.human_date_monday)
            Calendar.TUESDAY -> resources.getString(R.string.human_date_tuesday)
            Calendar.WEDNESDAY -> resources.getString(R.string.human_date_wednesday)
            Calendar.THURSDAY -> resources.getString(R.string.human_date_thursday)
            Calendar.FRIDAY -> resources.getString(R.string.human_date_friday)
            Calendar.SATURDAY -> resources.getString(R.string.human_date_saturday)
            else -> throw Exception("Invalid day of week")
        }
    }

    /**
     * Takes the same 1 to 7 input as getDayOfWeek but reads a separate set of escaparate strings.
     * HumanFormatter does not call it.
     */
    fun getFullDayOfWeek(dayOfWeek: Int): String {
        return when (dayOfWeek) {
            Calendar.SUNDAY -> resources.getString(R.string.escaparate_sunday)
            Calendar.MONDAY -> resources.getString(R.string.escaparate_monday)
            Calendar.TUESDAY -> resources.getString(R.string.escaparate_tuesday)
            Calendar.WEDNESDAY -> resources.getString(R.string.escaparate_wednesday)
            Calendar.THURSDAY -> resources.getString(R.string.escaparate_thursday)
            Calendar.FRIDAY -> resources.getString(R.string.escaparate_friday)
            Calendar.SATURDAY -> resources.getString(R.string.escaparate_saturday)
            else -> throw Exception("Invalid day of week")
        }
    }

    /**
     * Months are zero-based: Calendar.JANUARY is 0 and Calendar.DECEMBER is 11, matching
     * get(Calendar.MONTH). Passing a human month number breaks this: 12 for December throws, and 1
     * yields February.
     */
    fun getMonth(month: Int): String {
        return when (month) {
            Calendar.JANUARY -> resources.getString(R.string.human_date_january)
            Calendar.FEBRUARY -> resources.getString(R.string.human_date_february)
            Calendar.MARCH -> resources.getString(R.string.human_date_march)
            Calendar.APRIL -> resources.getString(R.string.human_date_april)
            Calendar.MAY -> resources.getString(R.string.human_date_may)
            Calendar.JUNE -> resources.getString(R.string.human_date_june)
            Calendar.JULY -> resources.getString(R.string.human_date_july)
            Calendar.AUGUST -> resources.getString(R.string.human_date_august)
            Calendar.SEPTEMBER -> resources.getString(R.string.human_date_september)
            Calendar.OCTOBER -> resources.getString(R.string.human_date_october)
            Calendar.NOVEMBER -> resources.getString(R.string.human_date_november)
            Calendar.DECEMBER -> resources.getString(R.string.human_date_december)
            else -> throw Exception("Invalid month")
        }
    }
}

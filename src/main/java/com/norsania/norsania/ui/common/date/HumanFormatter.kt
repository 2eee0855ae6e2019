/*
 * Puts a Calendar into words, taking the day and month names from HumanFormatterResources.
 * DateFormatter uses it for each date it parses.
 */
package com.norsania.norsania.ui.common.date

import java.util.Calendar

import javax.inject.Inject

class HumanFormatter @Inject constructor(private val humanFormatterResources: HumanFormatterResources) {

    /**
     * 20/12/2016 -> Martes 20 Diciembre
     */
    fun format(calendar: Calendar): String {
        val dayOfWeek = calendar.getDayOfWeek()
        val month = calendar.getMonth()
        val calendarDay = calendar.getCalendarDay()
        // The day is an Int, so it has no padding: 05/03/2021 gives "Viernes 5 Marzo".
        return "$dayOfWeek $calendarDay $month"
    }

    /**
     * 20/12/2016 -> Martes 20 Diciembre 2016
     */
    fun formatWithYear(calendar: Calendar): String = "${format(calendar)} ${calendar.getCalendarYear()}"

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), the same constants that
     * getDayOfWeek matches.
     */
    private fun Calendar.getDayOfWeek(): String {
        return humanFormatterResources.getDayOfWeek(get(Calendar.DAY_OF_WEEK))
    }

    private fun Calendar.getMonth(): String {
        return humanFormatterResources.getMonth(get(Calendar.MONTH))
    }

    private fun Calendar.getCalendarDay(): Int {
        return get(Calendar.DAY_OF_MONTH)
    }

    private fun Calendar.getCalendarYear(): Int {
        return get(Calendar.YEAR)
    }
}

/*
 * Turns one "dd/MM/yyyy" piece, as split by DateSplitter, into a Calendar for HumanFormatter.
 */
package com.norsania.norsania.ui.common.date

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

class DateParser @Inject constructor(private val locale: Locale) {

    @SuppressLint("SimpleDateFormat")
    fun parse(date: String): Calendar {
        val calendar = Calendar.getInstance(locale)
        // A default SimpleDateFormat is lenient, so "32/01/2020" rolls over to 1 February.
        // Unreadable text throws ParseException, which DateFormatter catches.
        calendar.timeInMillis = SimpleDateFormat(DATE_FORMAT_YYYY, locale).parse(date).time
        return calendar
    }

    companion object {
        private const val DATE_FORMAT_YYYY = "dd/MM/yyyy"
    }
}

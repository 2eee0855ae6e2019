/*
 * Turns dates into Portuguese weekday, day and month text, capitalizing the first letter.
 */
package com.norsania.domain.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val DATE_OUTPUT_PATTERN = "EEEE, dd MMMM"

fun Date.formatDate(countryCode: String): String = SimpleDateFormat(DATE_OUTPUT_PATTERN, Locale("pt", countryCode))
    .format(this)
    .capitalize()

/**
 * Parses dd/MM/yyyy text first; unparsable input makes parse throw ParseException.
 */
fun String.formatDate(countryCode: String): String = SimpleDateFormat("dd/MM/yyyy")
    .parse(this)
    .formatDate(countryCode)

package com.norsania.norsania.ui.common.date

import java.text.ParseException
import java.util.Calendar

import javax.inject.Inject

class DateFormatter @Inject constructor(
    private val dateSplitter: DateSplitter,
    private val dateParser: DateParser,
    private val humanFormatter: HumanFormatter
) {

    fun format(date: String?): String = format(date) { humanFormatter.format(it) }

    fun formatWithYear(date: String?): String = format(date) { humanFormatter.formatWithYear(it) }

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
}

package io

import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The app's date and time formats, in the Brazilian locale the app is written for: the backend's
 * date-time form ("2024-03-01 14:30:00", as member registration dates come) and the display forms
 * of the campaign and flash-sale screens.
 */
object DateTimeFormats {

    private val brazil = Locale("pt", "BR")

    fun locale(): Locale = brazil

    /** The backend's date-time form, used to read and write full timestamps. */
    fun dateTime(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", brazil)

    fun dateTimeFormatter(): DateTimeFormatter = dateTime()

    /** "14:30" */
    fun timeFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", brazil)

    /** "sexta-feira, 1 de março" */
    fun dateFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, d 'de' MMMM", brazil)

    /** "sex." */
    fun weekdayFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("EEE", brazil)

    /** "mar." */
    fun monthFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("MMM", brazil)
}

package ui.graphics

import org.junit.Assert.assertEquals
import org.junit.Test

/** The date a date input holds: the text it shows and the picker's UTC-midnight millis. */
class CalendarDateTest {

    @Test
    fun aPickedDayShowsAsDayMonthYearAndKeepsItsDayThroughThePickerMillis() {
        val birthDate = CalendarDate(5, 3, 1990)
        assertEquals("05/03/1990", birthDate.toString())
        assertEquals(636595200000L, birthDate.toMillis())
        assertEquals(birthDate, CalendarDate.fromMillis(birthDate.toMillis()))
        // Any time during that UTC day is still that day.
        assertEquals(birthDate, CalendarDate.fromMillis(636595200000L + 23 * 3_600_000L))
    }
}

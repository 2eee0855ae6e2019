/*
 * Checks DateUtils' date rules and ProductFiltersValidator's size rule. Each date is built from
 * today, so the results do not depend on the day the tests run.
 */
package com.norsania.norsania.utils

import androidx.test.core.app.ApplicationProvider
import com.norsania.norsania.manager.ProductFiltersValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DateAndFilterRulesTest {

    /**
     * Formats today shifted by the given days with the pattern, and negative days go back;
     * Calendar.add rolls over month and year ends.
     */
    private fun dayFromToday(days: Int, pattern: String): String =
        DateUtils.formatCalendar(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }, pattern)

    @Test
    fun aDateStaysValidUntilItPassesOrUntilTheEndOfItsDay() {
        val pattern = DateUtils.PATTERN_YYYY_MM_DD
        assertTrue(DateUtils.isDateStillValid(dayFromToday(3, pattern), pattern))
        assertFalse(DateUtils.isDateStillValid(dayFromToday(-1, pattern), pattern))
        // Today at 00:00 has passed, but today until 23:59 has not.
        assertFalse(DateUtils.isDateStillValid(dayFromToday(0, pattern), pattern))
        assertTrue(DateUtils.isDateStillValid(dayFromToday(0, pattern), pattern, true))
        // Empty or unparseable text counts as not valid, with no exception.
        assertFalse(DateUtils.isDateStillValid("", pattern))
        assertFalse(DateUtils.isDateStillValid("not a date", pattern))
    }

    @Test
    fun daysLeftCountWholeDaysToTheEndOfTheDateAndMinusOneForBadInput() {
        val pattern = DateUtils.PATTERN_DD_MM_YYYY
        assertEquals(0, DateUtils.getNumDaysUntilNow(dayFromToday(0, pattern), pattern))
        assertEquals(5, DateUtils.getNumDaysUntilNow(dayFromToday(5, pattern), pattern))
        assertEquals(-1, DateUtils.getNumDaysUntilNow("", pattern))
        // Text that does not match the pattern gives -1, the same as empty text.
        assertEquals(-1, DateUtils.getNumDaysUntilNow("31-31-31", "yyyy/MM/dd HH:mm:ss"))
    }

    @Test
    fun aSizeFilterIsValidUnlessEmptyOrTheAllSizesOption() {
        val validator = ProductFiltersValidator(ApplicationProvider.getApplicationContext())
        assertTrue(validator.isSizeValid("M"))
        assertFalse(validator.isSizeValid(null))
        assertFalse(validator.isSizeValid(""))
        // The all-sizes option counts as no size filter, like null and empty.
        assertFalse(validator.isSizeValid("Todos"))
    }
}

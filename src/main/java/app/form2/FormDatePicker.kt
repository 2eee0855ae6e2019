/*
 * Shows a Material 3 date picker for a form's date input, plus a time picker for date-time inputs,
 * and writes the picked moment back into the input as text. showDatePicker parses three values
 * with the input's own pattern in UTC: the current value (or the start date when the value is
 * absent or unparsable), the minimum and the maximum. It passes the resulting millis to
 * renderDatePicker. That function seeds both picker states, limits selectable days to the bounds,
 * and each time it composes formats the selected day and time back into the input's value. Every
 * parse and format goes through withDateFormat, which turns any failure into null.
 */
package app.form2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import app.chat.feed.LocaleProvider
import smi.ui.theme.SmiDimens
import validation.getUserMessage

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun renderDatePicker(
    dateInput: Input.DatePickerInput,
    displayValue: Long?,
    minDate: Long?,
    maxDate: Long?,
    validationError: Input.ValidationError?,
) {
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = displayValue,
        initialDisplayMode = DisplayMode.Picker,
        selectableDates =
        object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // A day is selectable when it lies between minDate and maxDate inclusive; a
                // missing bound leaves that side open, so with neither bound every day is
                // selectable.
                val isAfterMin = minDate?.let { utcTimeMillis >= it } ?: true
                val isBeforeMax = maxDate?.let { utcTimeMillis <= it } ?: true
                return isAfterMin && isBeforeMax
            }
        },
    )
    // Hour and minute are read in UTC, the zone the value was parsed in; for example 9000000 ms
    // gives 02:30, and with no value the time picker starts at 00:00.
    val initialTime = displayValue?.let { millis ->
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = millis }
    }
    val timePickerState = rememberTimePickerState(
        initialHour = initialTime?.get(Calendar.HOUR_OF_DAY) ?: 0,
        initialMinute = initialTime?.get(Calendar.MINUTE) ?: 0,
    )
    // Combines the selected day with the time of day from the time picker
    dateInput.value =
        datePickerState.selectedDateMillis?.let { selectedMillis ->
            val selectedDateTime = Calendar.getInstance()
            // The zone is set before the millis so the fields match the UTC day the picker
            // selected; the two set calls then replace only the hour and minute.
            selectedDateTime.timeZone = TimeZone.getTimeZone("UTC")
            selectedDateTime.timeInMillis = selectedMillis

            selectedDateTime.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
            selectedDateTime.set(Calendar.MINUTE, timePickerState.minute)
            // With no selected day the value becomes null, and a formatting failure also yields
            // null.
            formatDate(selectedDateTime.time, dateInput.dateOrTimeFormat)
        }
    Column(
        verticalArrangement = Arrangement.spacedBy(SmiDimens.Spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DatePicker(
            state = datePickerState,
            colors =
            DatePickerDefaults.colors(
                titleContentColor = MaterialTheme.colorScheme.onSurface,
            ),
            title = null,
            headline = null,
            showModeToggle = false,
        )
        // The time picker state is always created and folded into the value, so a date-only input
        // keeps its current value's time (00:00 if none) unless its format drops the time.
        if (dateInput.isDateTimeValue) { TimePicker(state = timePickerState) }

        val errorMessage = validationError?.let {
            val context = LocalContext.current
            it.getUserMessage(context)
        }

        errorMessage?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

@Composable
fun showDatePicker(
    dateInput: Input.DatePickerInput,
    validationError: Input.ValidationError?,
) {
    // Falls back to startDate when value is null or does not parse with the input's pattern.
    val defaultDate =
        dateInput.value?.let { parseDate(it, dateInput.dateOrTimeFormat) }
            ?: parseDate(dateInput.startDate, dateInput.dateOrTimeFormat)
    val defaultTime = defaultDate?.time
    // A bound that is missing or fails to parse becomes null and leaves that side of the range
    // open.
    val minDate =
        parseDate(dateInput.minimumDate, dateInput.dateOrTimeFormat)?.time
    val maxDate =
        parseDate(dateInput.maximumDate, dateInput.dateOrTimeFormat)?.time

    renderDatePicker(dateInput, defaultTime, minDate, maxDate, validationError)
}

// Runs the block with a UTC formatter for the pattern; null when the pattern or the input is invalid
private fun <T> withDateFormat(pattern: String, lambda: (SimpleDateFormat) -> T): T? =
    try {
        SimpleDateFormat(pattern, LocaleProvider.getDefaultLocale()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.let(lambda)
    } catch (e: Exception) {
        // An invalid pattern and text that does not match it both end here, so callers only ever
        // see null.
        null
    }

private fun parseDate(
    dateString: String?,
    format: String,
): Date? =
    dateString?.let { text -> withDateFormat(format) { it.parse(text) } }

private fun formatDate(
    date: Date?,
    format: String,
): String? = date?.let { value -> withDateFormat(format) { it.format(value) } }

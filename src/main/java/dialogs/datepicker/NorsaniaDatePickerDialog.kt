/*
 * Shows a Material 3 date picker dialog seeded from an AppDatePickerState and reports the picked
 * day as a CalendarDate converted from epoch milliseconds. The picker's remembered state holds the
 * selection. The accept button passes that selection to onDateSelected and then calls onDismiss,
 * so callers close the dialog in one place. A preview renders it with default state.
 */
package dialogs.datepicker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import ui.graphics.CalendarDate
import resources.R

@ExperimentalMaterial3Api
@Composable
fun AppDatePickerDialog(
    state: AppDatePickerState,
    modifier: Modifier = Modifier,
    onDateSelected: (CalendarDate) -> Unit,
    onDismiss: () -> Unit,
) {
    // The initial millis are used only when this state is first remembered, so later changes to
    // state.initialDateTimeMillis don't move the selection.
    val datePickerState = rememberDatePickerState(initialSelectedDateMillis = state.initialDateTimeMillis)
    // Null while no day is selected, e.g. when no initial millis were given.
    val selectedDate = datePickerState.selectedDateMillis?.let { millis ->
        CalendarDate.fromMillis(millis)
    }
    // The test tag is built from the state's tag name
    val dialogModifier = modifier.semantics {
        testTag = "date_picker_" + state.tagName
    }

    DatePickerDialog(
        onDismissRequest = {
            onDismiss()
        },
        confirmButton = {
            val confirmAndDismiss: () -> Unit = {
                selectedDate?.let { onDateSelected(it) }
                onDismiss()
            }

            TextButton(onClick = confirmAndDismiss) {
                Text(stringResource(R.string.accept))
            }
        },
        modifier = dialogModifier,
    ) {
        DatePicker(state = datePickerState)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun AppDatePickerDialogPreview() {
    MaterialTheme {
        AppDatePickerDialog(
            state = AppDatePickerState(),
            onDateSelected = {},
            onDismiss = {},
        )
    }
}

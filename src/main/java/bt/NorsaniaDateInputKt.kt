package bt

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import norsania.renderNorsaniaInput
import dialogs.datepicker.AppDatePickerState as NorsaniaDatePickerState
import dialogs.datepicker.AppDatePickerDialog as norsaniaDatePickerDialog
import ui.graphics.CalendarDate
import app.ui.theme.dimensions
import app.icons.drawIcon

/**
 * A composable UI component that displays a date input field which, when pressed,
 * opens a date picker dialog for date selection.
 *
 * @param state The [state] holding the date, title, icon and flags of the input.
 * @param modifier Modifier applied to this composable.
 * @param onDateSelected Callback performed when a new date is selected from the picker.
 *
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NorsaniaDateInput(
    state: NorsaniaDateInputState,
    modifier: Modifier = Modifier,
    onDateSelected: (CalendarDate) -> Unit,
) {
    // Remembered so the open state survives recomposition; it is not saved across configuration
    // changes.
    val openDialog = remember { mutableStateOf(false) }

    val clickableSource = remember { MutableInteractionSource() }

    // Opens the picker dialog as soon as the input field is pressed
    LaunchedEffect(clickableSource) {
        // Only Press opens the dialog; Release and Cancel are ignored, and collection restarts
        // only if the interaction source changes.
        clickableSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Press) {
                openDialog.value = true
            }
        }
    }

    // Shadows the parameter so the tag semantics apply on top of whatever the caller passed.
    val modifier = modifier.semantics { applyTagSemantics(state) }

    // The field is read-only, so presses reach the shared interaction source and open the picker
    // instead of a keyboard.
    renderNorsaniaInput(
        state = state,
        interactionSource = clickableSource,
        modifier = modifier,
        leadingIcon = { renderLeadingIcon(state) },
        readOnly = true,
    )

    // The dialog stays composed only while this flag is true; dismissing clears it, but selecting
    // a date does not, so the callback cannot close it.
    if (openDialog.value) {
        val modifierPickerDialog = Modifier.testTag("input_date_picker")
        // Rebuilt on every recomposition while open, seeded from initialDatePickerTimeMillis; null
        // is passed through unchanged.
        val datePickerState = NorsaniaDatePickerState(
            initialDateTimeMillis = state.initialDatePickerTimeMillis,
        )
        norsaniaDatePickerDialog(
            state = datePickerState,
            onDateSelected = { newDate -> notifyDateSelected(onDateSelected, newDate) },
            onDismiss = { openDialog.value = false },
            modifier = modifierPickerDialog,
        )
    }
}

private fun SemanticsPropertyReceiver.applyTagSemantics(state: NorsaniaDateInputState) {
    testTag = state.tagName
}

@Composable
private fun renderLeadingIcon(state: NorsaniaDateInputState) {
    // No icon slot content is drawn when leadingIcon is null.
    state.leadingIcon?.let { drawable ->
        val modifier = Modifier.size(MaterialTheme.dimensions.iconSize)
        drawIcon(
            modifier = modifier,
            icon = drawable,
        )
    }
}

private fun notifyDateSelected(
    onDateSelected: (CalendarDate) -> Unit,
    newDate: CalendarDate,
) {
    onDateSelected(newDate)
}

package questions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import app.form2.FormTextInput
import app.form2.showDatePicker
import app.form2.showOptionPicker
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import smi.ui.theme.SmiDimens
import validation.getUserMessage

/**
 * Shows the question of a form section in the widget its input type asks for: a text field, a date
 * picker, an option picker or a list of selectable options. [onFocusChanged] is told when the
 * text field's content changes (the section then scrolls to keep it in view).
 */
@Composable
internal fun QuestionByStyle(
    input: Input,
    validationError: Input.ValidationError?,
    onFocusChanged: () -> Unit,
) {
    when (input) {
        is Input.TextInput -> FormTextInput(
            textInput = input,
            validationError = validationError,
            onInputChanged = onFocusChanged,
        )
        is Input.DatePickerInput -> showDatePicker(input, validationError)
        is Input.OptionPickerInput -> showOptionPicker(input, validationError)
        is Input.SelectInput -> SelectQuestion(input, validationError)
    }
}

/**
 * One checkable row per option; with multipleSelection off, checking one option unchecks the
 * others. The chosen options are written back into the input.
 */
@Composable
private fun SelectQuestion(selectInput: Input.SelectInput, validationError: Input.ValidationError?) {
    val selected = remember(selectInput.id) { mutableStateOf(selectInput.value) }
    selectInput.value = selected.value
    Column(verticalArrangement = Arrangement.spacedBy(SmiDimens.Spacing.medium)) {
        selectInput.options.forEach { option ->
            val checked = option in selected.value
            Row(
                modifier = Modifier.toggleable(
                    value = checked,
                    role = Role.Checkbox,
                    onValueChange = { check ->
                        selected.value = when {
                            !check -> selected.value - option
                            selectInput.multipleSelection -> selected.value + option
                            else -> listOf(option)
                        }
                    },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(checked = checked, onCheckedChange = null)
                Text(text = option.titleItem.title, style = MaterialTheme.typography.bodyLarge)
            }
        }
        validationError?.getUserMessage(LocalContext.current)?.let {
            Text(text = it, color = MaterialTheme.colorScheme.error)
        }
    }
}

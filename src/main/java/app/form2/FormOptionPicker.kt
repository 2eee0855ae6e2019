/*
 * Shows an option picker for a form input and keeps the input's value equal to the current
 * selection. The selection lives in Compose state seeded from the input's value, and the click
 * callback changes that state; the next recomposition then copies it back into the input.
 */
package app.form2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import app.theme.extendedTypography

@Composable
fun showOptionPicker(
    optionPickerInput: Input.OptionPickerInput,
    validationError: Input.ValidationError?,
) {
    val selectedOption: MutableState<OptionItem.TypedOptionItem.TitleOptionItem?> =
        remember(optionPickerInput.id) {
            mutableStateOf<OptionItem.TypedOptionItem.TitleOptionItem?>(
                optionPickerInput.value,
            )
        }
    optionPickerInput.value = selectedOption.value

    renderOptionPicker(
        optionPickerInput.optionItems,
        selectedOption.value,
        validationError,
        MaterialTheme.extendedTypography.body,
        { option: OptionItem.TypedOptionItem.TitleOptionItem ->
            // Clicking the selected option again clears the selection
            selectedOption.value = if (selectedOption.value == option) null else option
        },
    )
}

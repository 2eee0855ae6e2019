/*
 * Renders one form text input as an outlined Compose text field, keeping the typed text in
 * remembered state and copying it back into the input's value on each recomposition. Each edit is
 * cut to the maximum character count before it is stored, and onInputChanged is then called. The
 * supporting area shows the validation error message and, once at least 80% of the limit is used,
 * a character counter. A private extension maps the input's keyboard type enum to a Compose
 * keyboard type.
 */
package app.form2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import app.resources.R
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextInputType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input.TextInput.TextKeyboardType
import validation.getUserMessage

/**
 * Composable function representing a text form input. A character counter is shown below the field
 * once the input nears its maximum character count.
 */
@Composable
fun FormTextInput(
    modifier: Modifier = Modifier,
    textInput: Input.TextInput,
    validationError: Input.ValidationError?,
    onInputChanged: () -> Unit
) {
    // The state is rebuilt only when textInput.id changes, so typed text survives recomposition,
    // and a new input starts from its stored value with the cursor at the end; a value of "abc"
    // starts with the cursor at 3.
    val textState = remember(textInput.id) { mutableStateOf(TextFieldValue(textInput.value.orEmpty(), TextRange(textInput.value?.length ?: 0))) }
    // The apply block writes the shown text into textInput.value on every recomposition, so the
    // input object holds what the field displays.
    val textFieldValue = textState.value.apply {
        textInput.value = text
    }
    // Every type other than Multiline, including null, gives a single-line field.
    val singleLine = textInput.textInputType != TextInputType.Multiline

    // Input field label
    val fieldLabel = if (textInput.required == true) {
        // required is compared with true, so a null required flag is treated as optional.
        stringResource(R.string.textinput_label_required, textInput.label.title)
    } else {
        textInput.label.title
    }
    // This text goes into the field's stateDescription for accessibility services, while
    // fieldLabel is what is drawn.
    val fieldLabelWithRequiredIndicator = if (textInput.required == true) {
        stringResource(id = app.resources.R.string.textinput_state_description_required, textInput.label.title)
    } else {
        stringResource(id = app.resources.R.string.textinput_state_description_optional, textInput.label.title)
    }

    // Form input composable
    val mods = modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = false) {
            // mergeDescendants is false, so the field's child nodes keep their own semantics.
            stateDescription = fieldLabelWithRequiredIndicator
        }

    // copy keeps the other default options and replaces only the keyboard type.
    val keyboardOptions = KeyboardOptions.Default.copy(keyboardType = textInput.keyboardType.toKeyboardType())

    val textFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = MaterialTheme.colorScheme.onSurface,
        unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
        focusedBorderColor = MaterialTheme.colorScheme.primary,
        unfocusedBorderColor = MaterialTheme.colorScheme.outline,
        errorBorderColor = MaterialTheme.colorScheme.error,
        focusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
        unfocusedLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
    )

    // isError draws the error border whenever validationError is non-null.
    OutlinedTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            // Don't allow text changes past max character count
            val newText = textInput.maximumCharacterCount?.let {
                // Over-long text is truncated, not rejected: with a limit of 10, a 12-character
                // paste keeps its first 10 characters. coerceAtMost keeps the substring end within
                // the text length.
                newValue.copy(text = newValue.text.substring(0, it.toInt().coerceAtMost(newValue.text.length)))
            } ?: newValue
            textState.value = newText
            onInputChanged()
        },
        modifier = mods,
        label = { Text(fieldLabel) },
        placeholder = { textInput.placeholder?.let { Text(text = it) } },
        supportingText = {
            // Validation error message, followed by the character counter
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the message the remaining width, pushing the counter to the
                // end; with no message an empty string still fills that space.
                Text(
                    modifier = Modifier.weight(1f),
                    text = validationError.getUserMessage(LocalContext.current)
                        ?: ""
                )
                // The counter appears when length divided by the limit reaches 0.8: with a limit
                // of 50 it shows from 40 characters on.
                textInput.maximumCharacterCount
                    // Only show the counter once at least 80% of the maximum has been used
                    ?.takeIf { textState.value.text.length.toDouble() / it.toInt() >= 0.8 }
                    ?.let {
                        // The counter formats the current length and the limit through a string
                        // resource.
                        Text(
                            text = stringResource(
                                R.string.textinput_chars_remaining,
                                textState.value.text.length,
                                it.toInt()),
                            color = validationError?.let {
                                // Any validation error turns the counter red, whatever the error
                                // is about.
                                MaterialTheme.colorScheme.error
                            } ?: MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
            }
        },
        keyboardOptions = keyboardOptions,
        prefix = { textInput.prefixText?.let { Text(it) } },
        colors = textFieldColors,
        isError = validationError != null,
        singleLine = singleLine
    )
}

/**
 * Utility function to convert a custom TextKeyboardType enum to the Compose KeyboardType
 */
private fun TextKeyboardType?.toKeyboardType() = when (this) {
    // NumbersAndPunctuation and DecimalPad both map to Decimal, while Default, NamePhonePad,
    // Twitter, WebSearch and null all map to Text.
    TextKeyboardType.URL -> KeyboardType.Uri
    TextKeyboardType.NumbersAndPunctuation -> KeyboardType.Decimal
    TextKeyboardType.AsciiCapable -> KeyboardType.Ascii
    TextKeyboardType.DecimalPad -> KeyboardType.Decimal
    TextKeyboardType.EmailAddress -> KeyboardType.Email
    TextKeyboardType.NumberPad -> KeyboardType.Number
    TextKeyboardType.Default -> KeyboardType.Text
    TextKeyboardType.NamePhonePad -> KeyboardType.Text
    TextKeyboardType.PhonePad -> KeyboardType.Phone
    TextKeyboardType.Twitter -> KeyboardType.Text
    TextKeyboardType.WebSearch -> KeyboardType.Text
    null -> KeyboardType.Text
}

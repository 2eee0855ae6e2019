/*
 * Renders one pre-chat field as an outlined text input whose text, error state and supporting text
 * come from a PreChatField. Each edit is cut to the field's maxLength and written back with
 * setUserInput. While the field is focused, each edit is also revalidated, so the field's
 * errorType and the local fieldError change together. Below the input it shows a character counter
 * once the text reaches 80% of maxLength, then the field's display label. Colors come from the
 * custom theme's branding palette.
 */
package app.dorveno.fields

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import app.resources2.R
import app.dorveno.ui.DorveNoSupportingText
import app.dorveno.text.dorveNoAccessibilityText
import app.dorveno.text.dorveNoHint
import smi.ui.theme.customTheme

@Composable
fun DorveNoTextField(
    modifier: Modifier = Modifier,
    dorveNoField: PreChatField,
    isReadOnly: Boolean = false,
    isFocused: Boolean = false,
    keyboardActions: KeyboardActions,
    imeOptions: ImeOptions
) {
    // Branding palette that feeds every color slot passed to OutlinedTextFieldDefaults.colors
    // below.
    val branding = MaterialTheme.customTheme().colors
    // Remembered without keys, so it is seeded once from userInput with the cursor at the end;
    // later outside changes to userInput do not reset it.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(dorveNoField.userInput, selection = TextRange(dorveNoField.userInput.length))) }
    // Keyed on isFocused, so every focus change re-reads errorType from the field and drops the
    // locally held error.
    var fieldError by remember(isFocused) { mutableStateOf(dorveNoField.errorType) }

    // Label text and its content description are both derived from the field on each
    // recomposition.
    val focusedErrorLabel = dorveNoHint(dorveNoField)
    val errorSubtext = dorveNoAccessibilityText(dorveNoField)

    Column {
        // Recomputed each recomposition, so it follows fieldError as validation updates it.
        val isError = fieldError != PreChatErrorType.None
        // Read-only always disables the input; otherwise the field's isEditable decides.
        val isEnabled = if (isReadOnly) false else dorveNoField.isEditable
        // onValueChange keeps only the first maxLength characters, so pasting 14 characters into a
        // field with maxLength 10 stores the first 10.
        OutlinedTextField(
            modifier = modifier
                .fillMaxWidth()
                // Announce changes of the field to accessibility services
                .semantics { liveRegion = LiveRegionMode.Polite },
            value = textFieldValue,
            onValueChange = {
                val maxLength = dorveNoField.maxLength
                textFieldValue = it.copy(text = it.text.substring(0, maxLength.coerceAtMost(it.text.length)))
                dorveNoField.setUserInput(textFieldValue.text)

                // Change label and supporting text as user type
                if (isFocused) {
                    // Validation only runs while focused; storing the result on the field and in
                    // fieldError makes the error border and supporting text recompose.
                    dorveNoField.errorType = dorveNoField.validate()
                    fieldError = dorveNoField.errorType
                }
            },
            enabled = isEnabled,
            readOnly = isReadOnly,
            label = {
                Text(focusedErrorLabel, Modifier.semantics { contentDescription = errorSubtext })
            },
            supportingText = {
                if (!isReadOnly) {
                    // The whole supporting area, counter included, is hidden when read-only.
                    Column(Modifier.fillMaxWidth().background(Color.Transparent)) {
                        // Display the character count if the text is longer than or equal to the 0.8 times to the field's max length
                        val maxLength = dorveNoField.maxLength
                        // With maxLength 50 the counter appears at 40 characters (40 / 50 = 0.8);
                        // with maxLength 0 the text is always empty, 0.0 / 0 is NaN and the
                        // counter never shows.
                        if (textFieldValue.text.length.toDouble() / maxLength >= 0.8) {
                            // The color branch has only an else case, so the counter uses
                            // onSurfaceVariant whatever fieldError is.
                            Text(
                                stringResource(R.string.pre_chat_invalid_character_count, textFieldValue.text.length, maxLength),
                                Modifier.background(Color.Transparent).testTag("PRE_CHAT_CHAR_COUNT"),
                                color = when (fieldError) {
                                    else -> MaterialTheme.colorScheme.onSurfaceVariant
                                },
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }

                        // Error styling in the supporting text is shown only while focused, even
                        // if fieldError is set.
                        DorveNoSupportingText(
                            showError = isFocused,
                            errorType = fieldError,
                            text = dorveNoField.labels.display
                        )
                    }
                }
            },
            isError = isError,
            keyboardOptions = KeyboardOptions(
                keyboardType = imeOptions.keyboardType,
                imeAction = imeOptions.imeAction
            ),
            keyboardActions = keyboardActions,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = branding.text,
                unfocusedTextColor = branding.text,
                disabledTextColor = branding.text,
                focusedContainerColor = branding.background,
                unfocusedContainerColor = branding.background,
                errorContainerColor = branding.background,
                focusedBorderColor = branding.accent,
                disabledBorderColor = branding.border,
                errorBorderColor = branding.error,
                focusedLabelColor = branding.accent,
                unfocusedLabelColor = branding.text,
                disabledLabelColor = branding.text,
                errorPlaceholderColor = branding.error
            )
        )
    }
}

/*
 * Turns a text input state into settings for the shared card input: its type supplies the keyboard
 * type, the visual transformation and whether the field is single-line. Every edit passes through
 * a filter first. The filter trims the text to the type's maximum length and drops
 * numeric-keyboard edits that contain other characters, then forwards what is left.
 */
package card.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.form.input.InputType
import app.form.input.TextInputState
import app.icons.drawIcon as ImageIcon

@Composable
fun renderCardTextInput(
    state: TextInputState,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit
) {
    val visualTransformation = state.type.visualTransformation
    // Only the Box type allows multiple lines.
    val singleLine = state.type != InputType.Box
    val keyboardOptions = KeyboardOptions(
        keyboardType = state.type.keyboardType,
        imeAction = imeAction
    )
    // The icon lambda is always non-null here, so the padded icon box is composed even when the
    // state has no icon.
    renderCardInput(
        modifier = modifier,
        state = state,
        readOnly = false,
        singleLine = singleLine,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        leadingIcon = { renderCardTextInputIcon(state) },
        onValueChanged = remember(state, onValueChange) {
            { value: String -> filterNumericInput(state, onValueChange, value) }
        }
    )
}

/**
 * Draws nothing when the state has no icon. Otherwise the icon is tinted primary while focused and
 * keeps its own tint when not.
 */
@Composable
fun renderCardTextInputIcon(
    state: TextInputState
) {
    val leadingIcon = state.leadingIcon
    if (leadingIcon != null) {
        val tint = if (state.isFocused) MaterialTheme.colorScheme.primary
        else leadingIcon.tint
        ImageIcon(icon = leadingIcon, tint = tint)
    }
}

// Cuts the input to the maximum length; numeric keyboards accept digits only
private fun filterNumericInput(
    state: TextInputState,
    onValueChange: (String) -> Unit,
    value: String
) {
    // For example, with a maximum length of 4, typing "12345" becomes "1234" before any check.
    val inputValue = value.take(state.type.maxLength)
    with(state.type.keyboardType) {
        if (KeyboardType.Number.equals(this) || KeyboardType.Decimal.equals(this)) {
            // An empty string passes, because all() is true on no characters, so clearing the
            // field is still forwarded. With Decimal, "12.5" passes, while Number rejects it.
            val isValidInput = inputValue.all { it.isDigit() || (KeyboardType.Decimal.equals(this) && it == '.') }
            // A rejected edit is dropped whole rather than stripped, so the field keeps its
            // previous value. For Decimal, a decimal point is accepted as well.
            if (!isValidInput) return
        }
        // This is reached for every non-numeric keyboard type, and for numeric types only once the
        // input passes the digit check.
        onValueChange.invoke(inputValue)
    }
}

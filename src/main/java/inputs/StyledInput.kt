/*
 * Draws an outlined Material 3 text field whose text, label slot, placeholder slot, supporting
 * text and colours all come from a StyledInputState, while keyboard, icon and input options come
 * from the caller. renderStyledInput hands the state to three private helpers. placeholderText
 * fills the label slot from getPlaceholder, and labelContent fills the placeholder slot from the
 * optional label. supportingTextSlot wraps supportingTextContent only when the state has
 * supporting text. The error flag picks the border and supporting-text colour, while isFocused
 * drives the field's own error styling.
 */
package inputs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import ui.graphics.UiText

/** The error red of the palette. */
private val InputHighlightColor = Color(ColorPalette.getColorCapI().toULong())

/**
 * The field always shows state.value, so typed text only appears once onValueChange leads to a
 * state whose value holds it; the default callback ignores every edit.
 */
@Composable
fun renderStyledInput(
    state: StyledInputState,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    singleLine: Boolean = false,
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit = { },
) {
    OutlinedTextField(
        value = state.value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = state.isRequired(),
        readOnly = readOnly,
        textStyle = MaterialTheme.typography.bodyLarge,
        label = { placeholderText(state) },
        placeholder = { labelContent(state) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = supportingTextSlot(state),
        isError = state.isFocused(),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(8.dp),
        // The border takes the highlight colour while the error flag is set
        colors = OutlinedTextFieldDefaults.colors(
            errorLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            unfocusedLabelColor = if (state.value.isEmpty()) Color.LightGray else MaterialTheme.colorScheme.onSurfaceVariant,
            unfocusedBorderColor = if (state.error) InputHighlightColor else MaterialTheme.colorScheme.onSurface,
            focusedBorderColor = if (state.error) InputHighlightColor else MaterialTheme.colorScheme.onSurface
        )
    )
}

@Composable
private fun placeholderText(state: StyledInputState) {
    Text(
        text = state.getPlaceholder().asString(),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodyLarge
    )
}

@Composable
private fun labelContent(state: StyledInputState) {
    state.label?.let { label ->
        Text(
            text = label.asString(),
            color = Color.LightGray,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
private fun supportingTextSlot(state: StyledInputState): @Composable (() -> Unit)? {
    // Returns null when the state has no supporting text, so the field leaves out the supporting
    // row instead of drawing an empty one.
    return state.getSupportingText()?.let { supportingText ->
        {
            supportingTextContent(supportingText, state)
        }
    }
}

@Composable
private fun supportingTextContent(
    supportingText: UiText,
    state: StyledInputState
) {
    Text(
        text = supportingText.asString(),
        modifier = Modifier.fillMaxWidth(),
        color = when {
            state.isFocused() -> MaterialTheme.colorScheme.primary
            state.error -> InputHighlightColor
            else -> MaterialTheme.colorScheme.onSurface
        }
    )
}

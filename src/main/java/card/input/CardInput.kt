/*
 * Draws a bordered, fixed-height input row with optional leading and trailing icons around a text
 * field, followed by an optional error line. The field is controlled: it always shows state.value
 * and only reports edits through onValueChanged, so the caller must update the state for typed
 * text to appear. Focus from the state switches the border, the text and the error line to the
 * primary color. A hint is layered over the field whenever the value is empty.
 */
package card.input

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import norsania.InputState
import app.ui.theme.spacing

@Composable
fun renderCardInput(
    modifier: Modifier = Modifier,
    state: InputState,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onValueChanged: (String) -> Unit
) {
    // One style is built here and shared by the field and the hint, so both switch to the primary
    // color together on focus. Otherwise the color stays unspecified and the default applies.
    val textStyle = MaterialTheme.typography.bodyLarge.copy(
        color = if (state.isFocused) MaterialTheme.colorScheme.primary
        else Color.Unspecified,
        fontWeight = FontWeight.Medium
    )
    // The caller's modifier applies only to this outer column, which stacks the input row above
    // the error line.
    Column(modifier = modifier) {
        // Padding comes after the border in the chain, so it insets the content inside the 8dp
        // rounded outline instead of spacing the outline itself.
        Row(
            modifier = Modifier
                .height(40.dp)
                .border(
                    width = 1.dp,
                    color = if (state.isFocused) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.outline,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(MaterialTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each icon gets a small gap only on the side facing the text.
            if (leadingIcon != null) {
                Box(modifier = Modifier.padding(end = MaterialTheme.spacing.small)) {
                    leadingIcon()
                }
            }
            // A weight of 1 gives the text area whatever width remains after both icons are
            // measured. The area can shrink to nothing if the icons fill the row.
            Box(modifier = Modifier.weight(1f)) {
                // The test tag comes from the state, so each input instance can be found
                // separately in UI tests.
                BasicTextField(
                    value = state.value,
                    onValueChange = onValueChanged,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .fillMaxWidth()
                        .testTag(state.testTag),
                    readOnly = readOnly,
                    textStyle = textStyle,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource
                )
                // Hint shown in place of the text while the field is empty
                if (state.value.isEmpty() && state.hintText != null) {
                    // The hint is drawn after the field in the same box, so it overlays the field
                    // at the same start alignment. It is cut to one line with an ellipsis.
                    Text(
                        text = state.hintText?.asString() ?: "",
                        modifier = Modifier.align(Alignment.CenterStart),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle
                    )
                }
            }
            if (trailingIcon != null) {
                Box(modifier = Modifier.padding(start = MaterialTheme.spacing.small)) {
                    trailingIcon()
                }
            }
        }
        // The error is copied into a local first so the null check can smart-cast it. A property
        // read from another module cannot be smart-cast directly.
        val error = state.error
        if (error != null) {
            // The start padding matches the row's medium inner padding, so the error lines up with
            // the text when there is no leading icon.
            Text(
                text = error.asString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = MaterialTheme.spacing.medium),
                color = if (state.isFocused) MaterialTheme.colorScheme.primary
                else Color.Unspecified,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/*
 * Draws a centered, numeric code field with a gray underline, driven entirely by state the caller
 * holds. Typed text passes through BasicTextField, is cut to maxLength and goes to onTextChanged,
 * while the field keeps showing state.value, so the caller must write the new text back into state
 * for typing to appear. The decoration box shows the placeholder only while the value is empty.
 */
package smsinput

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

/**
 * onTextChanged gets text already cut to state.maxLength, so pasting "1234567" with the default of
 * 6 delivers "123456".
 */
@Composable
fun SmsValidationInput(
    state: SmsValidationInputState,
    modifier: Modifier = Modifier,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onTextChanged: (String) -> Unit,
) {
    // The caller's modifier is applied only to the outer column; the inner field and placeholder
    // use their own.
    Column(modifier = modifier
        .width(175.dp)
        .semantics {
            // The test tag is on the outer column, not on the text field itself.
            testTag = "input_sms"
        }) {

        // KeyboardType.Number only asks for a numeric keyboard and does not filter input, so
        // pasted non-digit text still reaches onTextChanged.
        BasicTextField(
            value = state.value,
            onValueChange = { onTextChanged(it.take(state.maxLength)) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = keyboardActions,
            // Cursor is only drawn between 20% and 70% of the line height
            cursorBrush = Brush.verticalGradient(
                0.0f to Color.Transparent,
                0.2f to Color.Transparent,
                0.2f to Color.Gray,
                0.7f to Color.Gray,
                0.7f to Color.Transparent,
                1.0f to Color.Transparent,
            ),
            decorationBox = @Composable { innerTextField ->
                SmsInnerTextField(state, Modifier, innerTextField)
            }
        )
        // The underline is a sibling below the field, so it spans the column's fixed 175dp width.
        HorizontalDivider(thickness = 1.dp, color = Color.Gray)
    }
}

/**
 * Runs as the field's decoration box and receives an empty Modifier from its only call site.
 */
@Composable
private fun SmsInnerTextField(
    state: SmsValidationInputState,
    modifier: Modifier,
    innerTextField: @Composable (() -> Unit)
) {
    when {
        // The palette value is turned into a ULong and passed to Color's packed-value constructor.
        state.value.isEmpty() -> Text(
                text = state.placeholder.asString(), modifier = modifier.fillMaxWidth(),
                color = Color(ColorPalette.getColorD().toULong()), textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
    }
    // The inner field is called even while the placeholder shows, so the cursor and focus stay in
    // place.
    innerTextField()
}

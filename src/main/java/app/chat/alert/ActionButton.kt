package app.chat.alert

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import smi.ui.theme.SmiDimens

/**
 * Draws an elevated button with a single text label that spans the parent's width unless
 * fillMaxWidth is false. contentPadding is applied to the label itself rather than passed to the
 * button, so the button's own default inner padding still applies on top of it.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    fillMaxWidth: Boolean = true,
    colors: ButtonColors,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(
        fontWeight = FontWeight.Bold,
    ),
    shape: Shape = RoundedCornerShape(SmiDimens.Corner.button),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(SmiDimens.Padding.button),
    onClick: () -> Unit,
) {
    // The fill is chained after the caller's modifier, so anything the caller set, such as outer
    // padding, is applied before the width fill.
    val fillModifier = if (fillMaxWidth) modifier.fillMaxWidth() else modifier
    ElevatedButton(
        onClick = onClick,
        modifier = fillModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
    ) {
        // The padding sits around the text only, which enlarges the label area inside the button's
        // default padding.
        Text(
            text = text,
            modifier = Modifier
                .padding(contentPadding),
            style = textStyle,
        )
    }
}

/**
 * Lets callers pass two plain colors instead of building ButtonColors; every other parameter is
 * forwarded to ActionButton unchanged.
 */
@Composable
fun ColoredActionButton(
    modifier: Modifier = Modifier,
    text: String,
    fillMaxWidth: Boolean = true,
    containerColor: Color,
    contentColor: Color,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(
        fontWeight = FontWeight.Bold,
    ),
    shape: Shape = RoundedCornerShape(SmiDimens.Corner.button),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(SmiDimens.Padding.button),
    onClick: () -> Unit,
) {
    // Starts from the filled-button defaults and replaces only the enabled container and content
    // colors, so the disabled colors remain the theme defaults.
    ActionButton(
        text = text,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = containerColor,
            contentColor = contentColor,
        ),
        modifier = modifier,
        fillMaxWidth = fillMaxWidth,
        textStyle = textStyle,
        shape = shape,
        border = border,
        enabled = enabled,
        contentPadding = contentPadding,
        onClick = onClick,
    )
}

package app.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.graphics.UiText

/** A one-line label of a [UiText] (the redesigned product detail's chosen size). */
@Composable
fun UiTextLabel(modifier: Modifier = Modifier, text: UiText) {
    Text(
        text = text.asString(),
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        maxLines = 1,
        style = MaterialTheme.typography.titleMedium,
    )
}

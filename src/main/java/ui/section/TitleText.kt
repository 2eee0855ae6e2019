package ui.section

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.spacing
import ui.graphics.UiText

/**
 * A screen's heading line (my account's greeting): the text in the title style, padded like the
 * section headers below it.
 */
@Composable
fun TitleText(text: UiText, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(
        text = text.asString(),
        modifier = modifier.fillMaxWidth().padding(MaterialTheme.spacing.medium),
        color = color,
        style = MaterialTheme.typography.titleLarge,
    )
}

/*
 * Renders a section heading as one bold, centered bodyLarge line spanning the full width, with
 * medium theme spacing below it to separate it from the content that follows.
 */
package briteria.selectors

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ui.graphics.UiText
import app.ui.theme.spacing

/**
 * The caller's modifier comes first in the chain, so fill-width and bottom padding are added after
 * anything it sets.
 */
@Composable
fun BriteRiaSectionTitle(
    modifier: Modifier = Modifier,
    title: UiText,
) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = MaterialTheme.spacing.m),
        text = title.asString(),
        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        textAlign = TextAlign.Center
    )
}

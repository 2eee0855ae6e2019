/*
 * Draws a bold, start-aligned section heading in onSurface color, padded on all sides by
 * themeColors.titlePadding.
 */
package app.filters.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.themeColors
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
fun FilterSectionTitle(modifier: Modifier = Modifier, title: String) {
    // fillMaxWidth is applied after the caller's modifier, so the heading takes the full available
    // width even when the caller's modifier does not ask for it.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.themeColors.titlePadding,
                vertical = MaterialTheme.themeColors.titlePadding
            ),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleSmall,
    )
}

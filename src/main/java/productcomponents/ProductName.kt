/*
 * Stacks a product's brand above its name on the theme background, with both lines padded
 * horizontally and filling the available width.
 */
package productcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import app.ui.theme.spacing

@Composable
fun ProductName(
    modifier: Modifier = Modifier,
    brand: String,
    name: String
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background),
    ) {
        // The brand is shown as plain text and is cut to a single line ending in an ellipsis.
        Text(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium)
                .fillMaxWidth(),
            text = brand,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium
        )
        // The name is parsed as HTML, so any markup in it becomes styling, and because no maxLines
        // is set it wraps onto as many lines as it needs unless the parent limits its height.
        Text(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium)
                .fillMaxWidth(),
            text = AnnotatedString.fromHtml(name),
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

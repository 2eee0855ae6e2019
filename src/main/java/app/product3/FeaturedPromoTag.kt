/*
 * Draws a one-line, bold, centered label on a primary-colored strip whose bottom corners are
 * rounded while its top corners stay square. The caller's modifier sets the strip's size and
 * position, and the text is resolved from UiText when the label is composed.
 */
package app.product3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.graphics.UiText
import app.ui.theme.spacing

/**
 * The caller's modifier is applied before clip and background, so padding passed in adds space
 * outside the colored strip rather than inside it.
 */
@Composable
fun FeaturedPromoTag(modifier: Modifier = Modifier, content: UiText) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
            .background(
                MaterialTheme.colorScheme.primary
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // fillMaxWidth with TextAlign.Center centers the text across the whole strip, and maxLines
        // = 1 with Ellipsis cuts long text short instead of making the strip taller.
        Text(
            text = content.asString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.textPadding),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

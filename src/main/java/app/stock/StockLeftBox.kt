/*
 * Shows the remaining-stock text in bold, in the primary colour, inside a 1dp primary border with
 * the theme's small shape, tagged "stock_left" for UI tests.
 */
package app.stock

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.theme.spacing
import ui.graphics.UiText

/** How many units are left of the chosen size (a product detail's quantity row), outlined. */
@Composable
fun StockLeftBox(modifier: Modifier = Modifier, stockLeft: UiText) {
    // The border comes before the padding in the chain, so the outline encloses the padded text,
    // and the caller's modifier is applied first.
    Text(
        text = stockLeft.asString(),
        modifier = modifier
            .border(1.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.small)
            .padding(horizontal = MaterialTheme.spacing.small, vertical = MaterialTheme.spacing.extraSmall)
            .testTag("stock_left"),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.bodySmall,
    )
}

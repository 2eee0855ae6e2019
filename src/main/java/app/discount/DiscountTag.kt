/*
 * Renders a discount label as bold, small text in the theme's onPrimary color on a primary-colored
 * background, with extraSmall padding on every side.
 */
package app.discount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.spacing
import ui.graphics.UiText

@Composable
fun DiscountTag(modifier: Modifier = Modifier, discount: UiText) {
    // Background comes before padding, so the primary color also fills the padded area; turning
    // off font padding keeps the label's height tight around the text.
    Text(
        modifier = modifier
            .background(MaterialTheme.colorScheme.primary)
            .padding(horizontal = MaterialTheme.spacing.extraSmall, vertical = MaterialTheme.spacing.extraSmall),
        text = discount.asString(),
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.labelSmall.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}

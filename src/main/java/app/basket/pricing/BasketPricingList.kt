/*
 * Shows a list of pricing lines as one rounded, padded card on SurfaceColor, with one
 * BasketItemPrice per state in list order.
 */
package app.basket.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.SurfaceColor
import app.ui.theme.spacing

@Composable
fun BasketPricingList(
    modifier: Modifier = Modifier,
    pricings: List<BasketPricingState>
) {
    // An empty list draws nothing, not even the card background.
    if (pricings.isNotEmpty()) {
        // Clip comes before background so the fill follows the 16dp rounded corners, and the
        // padding that follows insets the rows inside the card.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(16.dp))
                .background(SurfaceColor)
                .padding(MaterialTheme.spacing.contentSpacing),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            pricings.forEach { item ->
                BasketItemPrice(state = item)
            }
        }
    }
}

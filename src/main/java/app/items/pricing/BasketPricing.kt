/*
 * Renders a basket's pricing lines as a padded, coloured column, handing each PricingItem to its
 * matching row composable in list order.
 */
package app.items.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.dimens

@Composable
fun BasketPricing(
    modifier: Modifier = Modifier,
    pricings: List<PricingItem>,
    backgroundColor: Color = Color.White
) {
    Column(
        modifier = modifier
            .background(backgroundColor)
            .padding(MaterialTheme.dimens.horizontalPaddingSmall)
    ) {
        // The when covers every subtype of the sealed PricingItem, so a new subtype must add a
        // branch here; an empty list yields only the padded background.
        pricings.forEach { pricing ->
            when (pricing) {
                is PricingItem.Price -> ItemPrice(
                    modifier = Modifier.fillMaxWidth(),
                    state = pricing
                )
            }
        }
    }
}

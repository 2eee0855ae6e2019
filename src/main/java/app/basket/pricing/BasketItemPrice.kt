/*
 * Renders one pricing line, with its description on the left and its value on the right, styled
 * from a BasketPricingState. A total line switches both texts to bodyLarge, and other lines use
 * labelMedium.
 */
package app.basket.pricing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.theme.spacing

@Composable
fun BasketItemPrice(
    modifier: Modifier = Modifier,
    state: BasketPricingState
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.contentSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the description all the width the value does not need, so the value
        // stays at the right edge and a long description wraps instead of pushing it off. The test
        // tags let UI tests find each text.
        Text(
            modifier = Modifier
                .weight(1f)
                .testTag("basket_pricing_description"),
            text = state.description.asString(),
            fontWeight = state.descriptionWeight,
            color = state.descriptionColor,
            style = if (state.isTotal) MaterialTheme.typography.bodyLarge
                    else MaterialTheme.typography.labelMedium
        )
        Text(
            modifier = Modifier
                .testTag("basket_pricing_value"),
            text = state.value.asString(),
            fontWeight = state.valueWeight,
            color = state.valueColor,
            textDecoration = state.valueTextDecoration,
            style = if (state.isTotal) MaterialTheme.typography.bodyLarge
                    else MaterialTheme.typography.labelMedium
        )
    }
}

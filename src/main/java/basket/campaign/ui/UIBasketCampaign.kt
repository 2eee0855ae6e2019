/*
 * Draws one basket campaign as a bordered card with rounded corners. From top to bottom it shows
 * an optional header, a divider, then each product row with dividers only between rows, then an
 * optional pricing block, then an optional footer. The same three product callbacks are passed
 * unchanged to every row. The composable keeps no state of its own and renders only from the given
 * state.
 */
package basket.campaign.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.basket.pricing.BasketItemPrice
import app.basket.product.BasketCampaignProduct
import app.basket.product.UIBasketCampaignProductState
import app.ui.theme.BorderColor
import app.ui.theme.spacing

@Composable
fun UIBasketCampaign(
    modifier: Modifier = Modifier,
    state: UIBasketCampaignState,
    header: (@Composable () -> Unit)? = null,
    onAction: ((UIBasketCampaignProductState) -> Unit)? = null,
    onQuantityChanged: ((UIBasketCampaignProductState, Int, Boolean) -> Unit)? = null,
    onRemove: ((UIBasketCampaignProductState) -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
) {
    // The clip comes after the border so that children, such as full-width dividers, stay inside
    // the same 16dp corners the border draws.
    Column(
        modifier = modifier
            .border(1.dp, BorderColor, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        header?.invoke()

        // This divider is drawn even when header is null, so a card without a header starts with a
        // divider.
        HorizontalDivider(
            modifier = Modifier,
            thickness = 1.dp,
            color = BorderColor,
        )

        // With three products, indices 0 and 1 get a divider after them and index 2 does not. An
        // empty list draws no rows and no dividers here.
        state.products.forEachIndexed { index, product ->
            BasketCampaignProduct(
                modifier = Modifier.testTag("basket_product"),
                state = product,
                onInvokeAction = onAction,
                onQuantityChanged = onQuantityChanged,
                onRemove = onRemove,
            )
            // Add divider between products except after last one
            if (index < state.products.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier,
                    thickness = 1.dp,
                    color = BorderColor,
                )
            }
        }

        // A null promotion skips both the divider and the price block. Otherwise the divider
        // separates the last product from the pricing.
        state.promotion?.let {
            HorizontalDivider(
                modifier = Modifier,
                thickness = 1.dp,
                color = BorderColor,
            )

            BasketItemPrice(
                modifier = Modifier.padding(MaterialTheme.spacing.contentPadding),
                state = it,
            )
        }

        // The footer follows the last product or the pricing directly, with no divider of its own.
        footer?.invoke()
    }
}

/*
 * Lays out the basket for wide screens as two panes side by side: a scrolling list of campaign
 * products on the left, and on the right a scrolling pricing list with an optional warning, with
 * the total box on top. All content comes from the given state. User actions go out unchanged
 * through the callbacks, so the screen keeps no state of its own. The isExpanded flag only changes
 * how the width is split between the two panes.
 */
package basket.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ui.basket.total.UIBasketTotalBox
import app.basket.product.UIBasketCampaignProductState
import app.basket.compose.addBasketCampaigns
import app.basket.pricing.BasketPricingList
import app.ui.theme.spacing
import basket3.UIBasketState as BasketState
import items.basket.warning.BasketWarningMessage

/**
 * The product callbacks are handed to addBasketCampaigns, and the purchase callback to the total
 * box.
 */
@Composable
fun BasketTabletScreen(
    modifier: Modifier = Modifier,
    state: BasketState,
    isExpanded: Boolean = true,
    onClickPurchaseButton:() -> Unit,
    onClickProductItem: (UIBasketCampaignProductState) -> Unit,
    onStockQuantitySelected: (UIBasketCampaignProductState, Int, Boolean) -> Unit,
    onClickRemoveItem: (UIBasketCampaignProductState) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.medium),
    ) {

        // Row weights are relative. When expanded, the split is 0.5 to 0.5. When collapsed, it is
        // 0.65 to 0.35, so the product list gets about two thirds of the width.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.medium)
                .weight(if (isExpanded) 0.5f else 0.65f),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
        ) {
            // This call runs inside the LazyColumn content lambda, so each campaign's rows are
            // added as lazy items.
            addBasketCampaigns(
                campaigns = state.campaigns,
                onClickProductItem = onClickProductItem,
                onStockQuantitySelected = onStockQuantitySelected,
                onClickRemoveItem = onClickRemoveItem
            )
            // This zero-size item still gets a spacedBy gap before it, which leaves one medium gap
            // after the last campaign.
            item { Spacer(Modifier) }
        }

        Box(
            modifier = Modifier
                .weight(if (isExpanded) 0.5f else 0.35f),
        ) {
            // fillMaxHeight stretches the list over the pane, so pricing content can scroll
            // beneath the bottom-aligned total box.
            LazyColumn(modifier = Modifier.fillMaxHeight()) {
                item {
                    BasketPricingList(
                        modifier = Modifier
                            .padding(end = MaterialTheme.spacing.medium)
                            .padding(top = MaterialTheme.spacing.medium),
                        pricings = state.pricings
                    )
                }

                // Leaves room below the list
                item { Spacer(Modifier.padding(bottom = MaterialTheme.spacing.medium)) }

                // The warning item is added only when warningMessage is non-null; otherwise the
                // list holds just the pricing and the spacer.
                state.warningMessage?.let { warningMessage ->
                    item {
                        BasketWarningMessage(
                            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                            message = warningMessage
                        )
                    }
                }
            }

            // Drawn after the list in the same Box, so it sits on top of it and stays fixed while
            // the list scrolls.
            if (state.totalBox.visible) {
                // align works here only because this is a direct child of the Box. The end padding
                // matches the pricing list's, and the test tag lets UI tests find the box.
                UIBasketTotalBox(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(end = MaterialTheme.spacing.medium)
                        .padding(bottom = MaterialTheme.spacing.medium)
                        .testTag("basket_total_box"),
                    state = state.totalBox,
                    onClickButton = onClickPurchaseButton
                )
            }

        }

    }
}

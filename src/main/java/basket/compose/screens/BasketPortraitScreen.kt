/*
 * Draws the portrait basket as a scrolling list of campaigns, pricing rows, an optional warning
 * and a trailing spacer, with the total box laid over the bottom when the state marks it visible.
 * The total box reports its measured height into local state, and the list's last item reads that
 * height so the final rows can scroll clear of the overlay. Item callbacks go straight to the
 * campaign items, and the purchase callback goes to the total box button.
 */
package basket.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.basket.compose.addBasketCampaigns
import app.basket.pricing.BasketPricingList
import app.ui.theme.spacing
import items.basket.warning.BasketWarningMessage
import app.basket.product.UIBasketCampaignProductState
import basket3.UIBasketState as BasketState
import ui.graphics.UiText
import ui.basket.total.UIBasketTotalBox

@Composable
fun BasketPortraitScreen(
    modifier: Modifier = Modifier,
    state: BasketState,
    onClickProductItem: (UIBasketCampaignProductState) -> Unit,
    onStockQuantitySelected: (UIBasketCampaignProductState, Int, Boolean) -> Unit,
    onClickRemoveItem: (UIBasketCampaignProductState) -> Unit,
    onClickPurchaseButton: () -> Unit
) {
    // Measured height of the overlaid total box; it starts at 0.dp, so the bottom spacer adds no
    // room until the box has been measured.
    var totalBoxHeight by remember { mutableStateOf(0.dp) }
    // Needed to turn the pixel size from onSizeChanged into dp.
    val density = LocalDensity.current

    // The Box stacks its children, so the list fills it and the total box is drawn on top;
    // clipToBounds keeps that drawing inside the Box.
    Box(
        modifier = modifier.clipToBounds()
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.medium)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        ) {
            // The height goes in as a lambda, so the state is read inside the spacer item's
            // composition and a new height recomposes that item.
            buildLazyColumnContent(
                state = state,
                onClickProductItem = onClickProductItem,
                onStockQuantitySelected = onStockQuantitySelected,
                onClickRemoveItem = onClickRemoveItem,
                totalBoxHeight = { totalBoxHeight }
            )
        }

        // Declared after the list so it sits above it in the Box's stacking order.
        if (state.totalBox.visible) {
            // A 168 px tall box at density 2.0, for example, stores 84.dp.
            UIBasketTotalBox(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .onSizeChanged { totalBoxHeight = with(density) { it.height.toDp() } }
                    .testTag("basket_total_box"),
                state = state.totalBox,
                onClickButton = onClickPurchaseButton
            )
        }
    }
}

private fun LazyListScope.buildLazyColumnContent(
    state: BasketState,
    onClickProductItem: (UIBasketCampaignProductState) -> Unit,
    onStockQuantitySelected: (UIBasketCampaignProductState, Int, Boolean) -> Unit,
    onClickRemoveItem: (UIBasketCampaignProductState) -> Unit,
    totalBoxHeight: () -> Dp
) {
    // Campaign items are added to this same scope first, ahead of the pricing, warning and spacer
    // items.
    addBasketCampaigns(
        campaigns = state.campaigns,
        onClickProductItem = onClickProductItem,
        onStockQuantitySelected = onStockQuantitySelected,
        onClickRemoveItem = onClickRemoveItem
    )
    item {
        renderItemsSection(state)
    }

    // The warning item is only added when a message exists, so the list has one item fewer without
    // it.
    state.warningMessage?.let { message ->
        item {
            renderHeaderBanner(message)
        }
    }

    // Always the last item, so the list can scroll far enough to show every row above the total
    // box.
    item {
        renderBottomSpacer(totalBoxHeight())
    }
}

@Composable
private fun LazyItemScope.renderItemsSection(state: BasketState) {
    BasketPricingList(pricings = state.pricings)
}

@Composable
private fun LazyItemScope.renderHeaderBanner(message: UiText) {
    BasketWarningMessage(message = message)
}

// Keeps the last items clear of the total box drawn over the list
@Composable
private fun LazyItemScope.renderBottomSpacer(totalBoxHeight: Dp) {
    // An empty Spacer with bottom padding is exactly that tall, so a total box height of 84.dp
    // gives 84.dp of space.
    Spacer(modifier = Modifier.padding(bottom = totalBoxHeight))
}

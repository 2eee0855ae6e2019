/*
 * Lays out the refund confirmation screen as one scrolling column in a fixed order: the
 * almost-done message, the products title, one summary row per refundable item, the pricing header
 * and then the pricing entries. The caller supplies both lists, and nothing is kept in state here.
 */
package app.refund.confirmation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import pricing.pricingListItems
import ui.orders.refund.OrderRefundableItemState
import ui.orders.refund.OrderRefundableResumeItem
import app.ui.theme.spacing

@Composable
fun OrderRefundFlowConfirmationScreen(
    modifier: Modifier = Modifier,
    items: List<OrderRefundableItemState>,
    pricingList: List<Any>
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item(content = ConfirmationScreenComposables.almostDoneLambda)
        item(content = ConfirmationScreenComposables.productsTitleLambda)
        // Rows are keyed by each item's id, so ids must be unique within items or LazyColumn
        // throws. An empty list adds no rows and no dividers.
        items(
            count = items.size,
            key = { index -> items[index].id }
        ) { index ->
            OrderRefundableResumeItem(state = items[index])
            // Divider between items, none after the last one
            if (index != items.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium)
                )
            }
        }
        item(content = ConfirmationScreenComposables.loadingLambda)
        // Appends the pricingList entries after the header, and pricingListItems decides how they
        // are laid out.
        pricingListItems(pricingList)
    }
}

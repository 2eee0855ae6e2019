/*
 * Adds one lazy-list item per basket campaign and renders each through UIBasketCampaign with a
 * header built here. The header shows the campaign name and, if present, a delivery date. The
 * three product callbacks go straight through to UIBasketCampaign unchanged, and this code keeps
 * no state of its own.
 */
package app.basket.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.spacing
import basket.campaign.ui.UIBasketCampaign
import basket.campaign.ui.UIBasketCampaignState
import app.basket.product.UIBasketCampaignProductState

fun LazyListScope.addBasketCampaigns(
    campaigns: List<UIBasketCampaignState>,
    onClickProductItem: (UIBasketCampaignProductState) -> Unit,
    onStockQuantitySelected: (UIBasketCampaignProductState, Int, Boolean) -> Unit,
    onClickRemoveItem: (UIBasketCampaignProductState) -> Unit,
) {
    // Items are keyed by campaign id, so Compose can keep each campaign's item state when the list
    // is reordered or changes. Ids must be unique across the list, because Compose rejects
    // duplicate keys.
    this.items(
        count = campaigns.size,
        key = { campaignIndex ->
            val id = campaigns[campaignIndex].id
            id
        }
    ) { campaignIndex ->
        val campaign = campaigns[campaignIndex]
        // Only the item at index 0 gets top padding of spacing m. This leaves a gap above the
        // first campaign, while later campaigns sit directly below the previous one.
        UIBasketCampaign(
            state = campaign,
            // Header with the campaign name and, when known, its delivery date
            header = {
                Column(
                    modifier = Modifier.padding(
                        horizontal = MaterialTheme.spacing.m,
                        vertical = MaterialTheme.spacing.s,
                    ),
                ) {
                    // The name is resolved to text with asString() and shown bold and centred
                    // across the full header width.
                    Text(
                        text = campaign.name.asString(),
                        modifier = Modifier.fillMaxWidth(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    // The property is copied into a local val so the null check below can
                    // smart-cast it to a non-null String.
                    val deliveryDate = campaign.deliveryDate
                    // When there is no delivery date, the header contains only the name.
                    if (deliveryDate != null) {
                        // The test tag lets UI tests find the date row separately from the rest of
                        // the campaign.
                        Text(
                            text = deliveryDate,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("basket_campaign_delivery_date"),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            },
            onAction = onClickProductItem,
            onQuantityChanged = onStockQuantitySelected,
            onRemove = onClickRemoveItem,
            modifier = Modifier
                .padding(
                    top = if (campaignIndex == 0) MaterialTheme.spacing.m else 0.dp,
                )
                .testTag("basket_campaign"),
        )
    }
}

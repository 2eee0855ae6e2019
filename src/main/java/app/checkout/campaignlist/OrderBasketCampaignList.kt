/*
 * Adds one lazy list item per order, each drawing the shared basket campaign composable with a
 * custom header. Items are keyed by campaign id through an index-to-key lambda. Each header stacks
 * centred texts in a padded column: an optional bold title, the campaign name with its delivery
 * date when one exists, and the formatted order id.
 */
package app.checkout.campaignlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import basket.campaign.ui.UIBasketCampaign
import com.norsania.br.R
import app.ui.theme.spacing

internal fun LazyListScope.addOrderBasketCampaignList(orders: List<UIBasketOrderCampaignState>) {
    // Maps an item index to that order's campaign id; Compose needs keys unique within the list,
    // so two orders sharing a campaign id would make the list throw.
    val campaignKey: (Int) -> Any = {
        orders.get(it).campaign.id
    }

    // count and key both read the same orders list, so every index handed to the key lambda is in
    // range.
    items(
        count = orders.size,
        key = campaignKey
    ) {
        val orderCampaign = orders[it]

        UIBasketCampaign(
            state = orderCampaign.campaign,
            header = {
                Column(
                    modifier = Modifier.padding(
                        vertical = MaterialTheme.spacing.itemSpacing,
                        horizontal = MaterialTheme.spacing.contentPadding,
                    ),
                    verticalArrangement =
                        Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing),
                ) {
                    // Only the header where it equals 0 gets the bold title; all others start with
                    // the campaign line or the order line.
                    if (it == 0) {
                        Text(
                            text = stringResource(R.string.order_detail_actionbar_title),
                            modifier = Modifier.fillMaxWidth(),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }

                    val deliveryDate = orderCampaign.campaign.deliveryDate
                    // Without a delivery date the whole campaign line is skipped, leaving only the
                    // order text.
                    if (deliveryDate != null) {
                        Text(
                            text = buildAnnotatedString {
                                // The bold span covers the name and the " | " separator, while the
                                // date after it stays plain, so name A and date D render as bold
                                // "A | " then "D".
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    append(orderCampaign.campaign.name.asString())
                                    append(" ")
                                    append("|")
                                    append(" ")
                                }
                                append(deliveryDate)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    // Always shown: orderId fills the placeholder of the order confirmation string
                    // resource.
                    Text(
                        text = stringResource(
                            R.string.order_confirmation_order,
                            orderCampaign.orderId
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        )
    }
}

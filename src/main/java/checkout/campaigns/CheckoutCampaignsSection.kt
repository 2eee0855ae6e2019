/*
 * Adds one lazy-list item per basket campaign to a checkout list, each drawn by UIBasketCampaign
 * with a header and an optional footer. addCheckoutBasketCampaignsSection keys the items by
 * campaign id and hands each index to campaignItem. campaignItem passes that index on to
 * campaignItemHeader, so only position 0 gets the section title. The header adds a bold name and
 * separator before the delivery date when a date is set. The footer shows an SLA selector only
 * when the campaign carries selector state, and passes onSlaSelected through unchanged.
 */
package checkout.campaigns

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import bz.BasketStatusCode
import com.norsania.br.R
import basket.campaign.ui.UIBasketCampaign
import app.ui.theme.spacing
import app.checkout.slaselection.UISLASelector

fun LazyListScope.addCheckoutBasketCampaignsSection(campaigns: List<BasketStatusCode>,
                                                    onSlaSelected: (String, String) -> Unit) {
    // Compose requires lazy-list keys to be unique, so campaign ids must not repeat within the
    // list; stable keys let each item keep its state when campaigns move or are removed.
    items(campaigns.size,
        key = { index -> campaigns[index].campaign.id },
        itemContent = { index -> campaignItem(campaigns, index, onSlaSelected) })
}

@Composable
private fun campaignItem(
    campaigns: List<BasketStatusCode>,
    index: Int,
    onSlaSelected: (String, String) -> Unit
) {
    val campaign = campaigns[index]
    UIBasketCampaign(
        state = campaign.campaign,
        header = { campaignItemHeader(index, campaign) },
        footer = { campaignFooter(campaign, onSlaSelected) })
}

@Composable
private fun campaignItemHeader(
    index: Int, campaign: BasketStatusCode
) {
    Column(
        modifier = Modifier.padding(
            vertical = MaterialTheme.spacing.compact,
            horizontal = MaterialTheme.spacing.standard
        ),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.standard)
    ) {
        // Only the first campaign shows the section title
        if (index == 0) {
            Text(
                stringResource(id = R.string.order_detail_actionbar_title),
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // A null delivery date drops the whole subtitle line rather than rendering an empty one.
        campaign.campaign.deliveryDate?.let { subtitle ->
            Text(
                buildAnnotatedString {
                    // Only the name and separator are bold: name Fresh with date Tomorrow renders
                    // bold "Fresh | " followed by plain "Tomorrow".
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(campaign.campaign.name.asString())
                        append(" ")
                        append("|")
                        append(" ")
                    }
                    append(subtitle)
                },
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

@Composable
private fun campaignFooter(
    campaign: BasketStatusCode,
    onSlaSelected: (String, String) -> Unit
) {
    // Campaigns without selector state get no footer content; onSlaSelected goes to UISLASelector
    // as is, with no handling of its two strings here.
    campaign.slaSelectorState?.let { slaSelectorState ->
        UISLASelector(
            Modifier
                .padding(horizontal = MaterialTheme.spacing.standard)
                .padding(bottom = MaterialTheme.spacing.standard),
            slaSelectorState,
            onSlaSelected
        )
    }
}

/*
 * Shows an expandable delivery-date card with a delivery icon, titled from a string resource, only
 * when a subtitle is given.
 */
package flashsale.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cards.ExpandableCard
import com.norsania.br.R

/**
 * fillMaxWidth is added to the caller's modifier, so the card always spans its parent's width.
 */
@Composable
fun DeliveryDatesCard(modifier: Modifier = Modifier, subtitle: String, expanded: Boolean = false) {
    // An empty subtitle draws nothing, but a blank one such as " " still shows the card.
    if (subtitle.isNotEmpty()) {
        ExpandableCard(
            modifier = modifier.fillMaxWidth(),
            title = stringResource(R.string.common_deliverydate_text),
            subtitle = subtitle,
            expandedByDefault = expanded,
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_deliver_to),
                    contentDescription = "Delivery date Info icon",
                )
            }
        )
    }
}

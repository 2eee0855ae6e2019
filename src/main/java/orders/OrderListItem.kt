/*
 * Renders one tappable order row, with the name, optional creation text and order ID on the left
 * and the status message and an arrow on the right. A tap anywhere on the row passes this item
 * back through onClickItem.
 */
package orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ui.graphics.Icon as IconSpec
import app.icons.drawIcon as Icon
import app.orderlist.OrderListRow
import app.ui.theme.spacing
import app.ui.theme.TextPrimary as textPrimary

@Composable
internal fun OrderListItem(
    item: OrderListRow.UIOrderItemList,
    onClickItem: (item: OrderListRow.UIOrderItemList) -> Unit
) {
    // clickable comes before padding, so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .clickable { onClickItem(item) }
            .padding(MaterialTheme.spacing.medium)
            .run {
                // Multi-campaign rows get a second padding layer on top of the first, giving a
                // start inset of medium plus large and an end inset of medium plus medium; other
                // rows keep the modifier unchanged.
                if (item.isMultiCampaign) padding(
                    start = MaterialTheme.spacing.large,
                    end = MaterialTheme.spacing.medium
                ) else this
            }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 0.6 and 0.4 split the row width 60/40 between this column and the status block.
        Column(
            modifier = Modifier.weight(0.6f)
        ) {
            Text(
                text = item.name,
                color = textPrimary,
                style = MaterialTheme.typography.bodyMedium
            )

            // An empty string skips the Text entirely rather than leaving a blank line; orderId
            // below works the same way.
            if (item.orderCreated.isNotEmpty()) {
                Text(
                    text = item.orderCreated,
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
                )
            }

            if (item.orderId.isNotEmpty()) {
                Text(
                    text = item.orderId,
                    color = textPrimary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        Row(
            modifier = Modifier.weight(0.4f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the text fill what the arrow leaves, so long messages are cut off
            // with an ellipsis and never push the arrow out.
            Text(
                text = item.statusMessage.asString(),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall
            )

            // The auto-mirrored arrow flips direction in right-to-left layouts.
            Icon(
                icon = IconSpec.VectorIcon(vector = Icons.AutoMirrored.Filled.KeyboardArrowRight)
            )
        }
    }
}

/*
 * Draws one row of a vertical tracking timeline: a left column with the step's icon and, except on
 * the last step, a thin bar in the step colour that reaches down to the next row, and a right
 * column with the texts. Callers that stack rows must set isLast only on the final one, or a bar
 * hangs below it. Only the link text takes clicks, and it hands the whole link to onClickLink.
 */
package app.orders.tracking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.drawIcon
import app.ui.theme.LinkColor
import app.ui.theme.spacing

/**
 * One step of an order's (or a return's) tracking: its icon in the step colour with a line down
 * to the next step (none after the last), then title, date, description and the step's link.
 */
@Composable
fun itemOrderTracking(
    modifier: Modifier = Modifier,
    step: ItemOrderTrackingStepState,
    isLast: Boolean,
    onClickLink: (UIOrderTrackingLink) -> Unit
) {
    // The icon column comes first, so the connector bar sits directly under the icon.
    Row(modifier = modifier) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            drawIcon(icon = step.icon, tint = step.color)
            if (!isLast) {
                // An empty Row 2dp wide and 32dp tall, filled with the step colour, is the
                // connector.
                Row(Modifier.width(2.dp).height(32.dp).background(step.color)) {}
            }
        }
        Column(modifier = Modifier.padding(start = MaterialTheme.spacing.small)) {
            // The title takes the step colour only when isError is set; otherwise it uses
            // onSurface.
            Text(
                text = step.title.asString(),
                fontWeight = FontWeight.Bold,
                color = if (step.isError) step.color else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
            // A null date or description adds no Text, so the column just gets shorter.
            step.date?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
            step.description?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
            // The raw URL is shown as the link's text, and a tap passes the link object, not the
            // string.
            step.link?.let { link ->
                Text(
                    text = link.url,
                    color = LinkColor,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.clickable { onClickLink(link) }
                )
            }
        }
    }
}

/*
 * Draws one voucher as a padded, full-width block: a bold title on top, then a row with name and
 * subtitle on the left and expiry and amount on the right. All text apart from the amount switches
 * between black and BorderColor according to item.isActive. The composable is stateless and
 * resolves every UiText through asString during composition, so a changed item simply recomposes
 * with new strings and colors.
 */
package app.vouchers.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.BorderColor
import app.ui.theme.spacing
import voucherstate.VoucherItem

/**
 * Inactive vouchers draw every text in BorderColor except the amount, whose color always comes from
 * item.amount.color.
 */
@Composable
fun VoucherListItem(
    modifier: Modifier = Modifier,
    item: VoucherItem,
) {
    Column(
        modifier = modifier
            .padding(MaterialTheme.spacing.medium)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // fillMaxWidth lets a long title wrap across the whole block instead of being held to
        // either column below.
        Text(
            text = item.title.asString(),
            modifier = Modifier.fillMaxWidth(),
            color = if (item.isActive) Color.Black else BorderColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        // The two weighted columns together take the full row width, so the columns meet with no
        // gap between them.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The weights split the row width 60 to 40; on a 300 dp row the left column gets 180
            // dp and the right 120 dp.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(0.6f)
            ) {
                Text(
                    text = item.name.asString(),
                    color = if (item.isActive) Color.Black else BorderColor,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = item.subtitle.asString(),
                    color = if (item.isActive) Color.Black else BorderColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // End alignment pushes expiry and amount against the right edge, even when their text
            // is narrower than the column.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
                modifier = Modifier.weight(0.4f)
            ) {
                Text(
                    text = item.expiry.asString(),
                    color = if (item.isActive) Color.Black else BorderColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge
                )
                // Unlike the other texts, this one has no fontWeight of its own, so its weight
                // comes from labelLarge.
                Text(
                    text = item.amount.label.asString(),
                    color = item.amount.color,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}

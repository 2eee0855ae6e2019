/*
 * Draws one pricing line as a row with the description on the left and the price right-aligned,
 * both bold when the line is a total.
 */
package app.items.pricing

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.dimens

@Composable
fun ItemPrice(
    modifier: Modifier,
    state: PricingItem.Price,
) {
    Row(
        modifier
            .padding(vertical = MaterialTheme.dimens.verticalPaddingSmall)
            .fillMaxWidth()
    ) {
        // weight(1f) lets the description take all the width the price leaves, pushing the price
        // to the right edge.
        Text(
            modifier = Modifier.weight(1f),
            text = state.description.asString(),
            fontWeight = if (state.isTotal) FontWeight.Bold else FontWeight.Normal,
            style = if (state.isTotal) MaterialTheme.typography.titleSmall else MaterialTheme.typography.titleMedium
        )
        // Uses the same isTotal switch as the description for weight and style, so both halves of
        // a line match.
        Text(
            text = state.price.asString(),
            fontWeight = if (state.isTotal) FontWeight.Bold else FontWeight.Normal,
            style = if (state.isTotal) MaterialTheme.typography.titleSmall else MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.End
        )
    }
}

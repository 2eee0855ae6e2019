/*
 * Renders one delivery option as a row, with the name and delivery date stacked on the left and
 * the price on the right. The checked flag from the state styles the price.
 */
package app.checkout.slaselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ColorPalette

@Composable
fun SLASelectorContent(modifier: Modifier = Modifier, state: UISLASelectionState) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
) {

    // Weight 1f gives this column all the width the price leaves free, so a long name wraps
    // instead of pushing the price off the row.
    Column(Modifier.weight(1f)) {
        Text(text = state.name, style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
        Text(text = state.deliveryDate, style = MaterialTheme.typography.bodyMedium)
    }

    // A checked option shows its price bold in the palette's Q color, and an unchecked one in
    // black at normal weight.
    val color = if (state.checked) Color(ColorPalette.getColorQ().toULong()) else Color.Black

    Text(
        text = state.price.asString(),
        color = color,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontWeight = if (state.checked) FontWeight.Bold else FontWeight.Normal
        ),
    )
}

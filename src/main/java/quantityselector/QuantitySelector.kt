/*
 * Draws a 120dp-wide bordered row with a minus button, the current count and a plus button. It
 * keeps no state of its own: each tap passes selected minus or plus one to onQuantityChange. The
 * shown number changes only when the caller supplies a new QuantitySelectorState.
 */
package quantityselector

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AddCircleOutline
import androidx.compose.material.icons.rounded.RemoveCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun QuantitySelector(
    modifier: Modifier = Modifier,
    state: QuantitySelectorState,
    onQuantityChange: (Int) -> Unit
) = Row(
    modifier = modifier
        .width(120.dp)
        .border(
            width = 1.dp,
            color = MaterialTheme.colorScheme.outline,
            shape = RoundedCornerShape(12.dp)
        )
        .defaultMinSize(minHeight = 48.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    // The value is read once per composition, so both click lambdas work from the number shown on
    // screen.
    val selected = state.selected
    // With min 1 and max 5, a selected of 1 disables minus and a selected of 5 disables plus; when
    // min equals max, as with the defaults, both buttons are off.
    val isMinus = selected > state.min
    val isPlus = selected < state.max

    IconButton(
        onClick = { decrement(onQuantityChange, selected) },
        enabled = isMinus,
        content =  {
            Icon(
                imageVector = Icons.Rounded.RemoveCircleOutline,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
        }
    )

    // Weight 1 gives the text all width left after the two buttons, so the number sits centred
    // between them.
    Text(
        text = selected.toString(),
        modifier = Modifier.weight(1f, fill = true),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )

    IconButton(
        onClick = { increment(onQuantityChange, selected) },
        enabled = isPlus,
        content =  {
            Icon(
                imageVector = Icons.Rounded.AddCircleOutline,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
        }
    )
}

/**
 * Sends selected - 1 with no check against min; it is reached only while the minus button is
 * enabled.
 */
private fun decrement(
    callback: (Int) -> Unit,
    selected: Int
) = callback(selected - 1)

/**
 * Sends selected + 1 with no check against max; it is reached only while the plus button is
 * enabled.
 */
private fun increment(
    callback: (Int) -> Unit,
    selected: Int
) = callback(selected + 1)

/*
 * Draws a bordered row holding a decrement or delete icon, the current count and an increment
 * icon, all driven by BasketQuantitySelectorState. Taps go through two private helpers that either
 * report a new quantity together with its direction or call onClickRemove. The composable never
 * changes the state itself, so the caller must pass an updated state before the new count appears.
 * When the state is disabled, only the left icon is drawn, and tapping it calls onClickRemove.
 */
package basket.quantity

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import app.icons.drawIcon as ImageIcon
import com.norsania.br.R
import ui.graphics.Icon
import app.ui.theme.ColorPalette
import app.ui.theme.dimensions

@Composable
fun BasketQuantitySelector(
    modifier: Modifier = Modifier,
    state: BasketQuantitySelectorState,
    onQuantityChange: (newQuantity: Int, isIncrement: Boolean) -> Unit,
    onClickRemove: () -> Unit
) {
    // The enabled flag is not checked here because the plus icon is drawn only when enabled; with
    // max 5 and selected 5, plus turns light grey and ignores taps.
    val isIncrement = state.selected < state.max
    // With min 1 and selected 1 this is false, so a tap on the left icon removes the item instead
    // of lowering the count.
    val isDecrement = state.enabled && state.selected > state.min

    // The minus icon needs both a count other than 1 and a permitted decrement; for min 2 and
    // selected 2 the delete drawable is shown.
    val decrementState = if (state.selected != 1 && isDecrement) {
        Icon.VectorIcon(vector = Icons.Default.Remove)
    } else {
        Icon.DrawableIcon(drawableRes = R.drawable.ic_delete)
    }

    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = Color(ColorPalette.getColorZ0().toULong()),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(MaterialTheme.dimensions.innerPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimensions.itemSpacing)
    ) {
        ImageIcon(
            modifier = Modifier.size(20.dp)
                .clip(CircleShape)
                .clickable {
                    // This clickable is never disabled, so every tap either lowers the count or
                    // asks for removal.
                    onDecrement(
                        isDecrement,
                        onQuantityChange,
                        state,
                        onClickRemove
                    )
                }
                .testTag(if (isDecrement) "icon_minus" else "icon_delete"),
            icon = decrementState
        )
        // A disabled selector hides the count and plus, leaving only the delete path.
        if (state.enabled) {
            Text(
                modifier = Modifier.requiredWidth(20.dp),
                text = state.selected.toString(),
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge
            )
            ImageIcon(
                modifier = Modifier.size(20.dp)
                    .clip(CircleShape)
                    .clickable(
                        enabled = isIncrement
                    ) {
                        onIncrement(
                            isIncrement,
                            onQuantityChange,
                            state
                        )
                    }
                    .testTag("icon_plus"),
                icon = Icon.VectorIcon(
                    tint = if (isIncrement) Color.Black else Color.LightGray,
                    vector = Icons.Default.Add
                ),
            )
        }
    }
}

/**
 * Reports selected + 1 with true; with selected 2 and max 5 the callback receives (3, true).
 */
private fun onIncrement(
    isIncrement: Boolean,
    onQuantityChange: (newQuantity: Int, isIncrement: Boolean) -> Unit,
    state: BasketQuantitySelectorState
) {
    if (isIncrement) {
        onQuantityChange(state.selected + 1, true)
    }
}

/**
 * With selected 3 and min 1 the callback receives (2, false); at min, or whenever the state is
 * disabled, onClickRemove runs instead.
 */
private fun onDecrement(
    isDecrement: Boolean,
    onQuantityChange: (newQuantity: Int, isIncrement: Boolean) -> Unit,
    state: BasketQuantitySelectorState,
    onClickRemove: () -> Unit
) {
    if (isDecrement) {
        onQuantityChange(state.selected - 1, false)
    } else {
        onClickRemove()
    }
}

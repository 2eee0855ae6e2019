/*
 * Renders one refundable order line as a row: checkbox, thumbnail, description, size, quantity, an
 * optional no-refund help link and the price, all read from an OrderRefundableItemState. The
 * composable keeps no state of its own. The private helpers below turn each interaction into a
 * RefundScreenEvent passed to onUIAction, and the row changes only when the caller recomposes it
 * with a new state. The checkbox's checked and enabled flags drive most of the layout: checked
 * swaps the quantity text for a selector, and disabled greys the row and may show a help link.
 */
package ui.orders.refund

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norsania.br.R
import images.coilImage as NorsaniaCoilImage
import app.icons.drawIcon
import app.refund.events.RefundScreenEvent
import app.ui.theme.ColorPalette
import app.ui.theme.dimens
import quantityselector.QuantitySelector
import ui.graphics.Icon

@Composable
fun OrderRefundableProductItemData(
    state: OrderRefundableItemState,
    onUIAction: (RefundScreenEvent) -> Unit,
) {
    // The whole row is selectable, so tapping anywhere on it toggles the item through onItemClick,
    // which ignores taps while the checkbox is disabled.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .selectable(
                selected = state.checkbox.checked,
                onClick = {
                    onItemClick(state, onUIAction)
                }
            )
    ) {

        // A disabled checkbox does not call onCheckedChange, so a disabled item can only be tapped
        // through the row, where onItemClick guards it.
        Checkbox(
            checked = state.checkbox.checked,
            onCheckedChange = { checked ->
                onCheckedChange(onUIAction, state, checked)
            },
            enabled = state.checkbox.enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = Color(ColorPalette.getColorQ().toULong()),
                checkmarkColor = Color.White
            )
        )

        // Disabled items dim their thumbnail to 0.3 alpha; enabled items draw it at full opacity.
        NorsaniaCoilImage(
            modifier = Modifier
                .size(MaterialTheme.dimens.thumbnailSize)
                .alpha(if (!state.checkbox.enabled) 0.3f else 1f)
                .padding(end = MaterialTheme.dimens.itemSpacing),
            model = state.image,
        )

        // weight(1f) gives the text column all the width left over, which keeps the price pinned
        // to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = state.description,
                color = if (state.checkbox.enabled) Color.Black else Color(ColorPalette.getColorD().toULong()),
                style = MaterialTheme.typography.bodyMedium
            )
            state.size?.let { size ->
                Text(
                    text = size.asString(),
                    color = if (state.checkbox.enabled) Color.Black else Color(ColorPalette.getColorD().toULong()),
                    fontWeight = FontWeight.Light,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // When quantity.quantity is null, neither the selector nor the quantity text is shown.
            state.quantity.quantity?.let { quantity ->
                // Checked items let the user pick how many units to refund
                if (state.checkbox.checked) {
                    // Each change from the selector is sent as OnItemQuantityChanged with this
                    // item's id, and the selector shows whatever quantityState holds.
                    QuantitySelector(
                        modifier = Modifier
                            .padding(top = MaterialTheme.dimens.itemSpacing)
                            .width(120.dp),
                        state = state.quantity.quantityState,
                        onQuantityChange = { newQuantity ->
                            onQuantityChange(state, onUIAction, newQuantity)
                        }
                    )
                } else {
                    // Unchecked items only display the quantity as plain text, so it cannot be
                    // edited until the item is checked.
                    Text(
                        text = quantity.asString(),
                        color = if (state.checkbox.enabled) Color.Black else Color(ColorPalette.getColorD().toULong()),
                        fontWeight = FontWeight.Light,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // The help link appears only for disabled items that also carry a noRefundableMessage;
            // an enabled item never shows it, even if a message is set.
            if (!state.checkbox.enabled) {
                state.noRefundableMessage?.let { message ->
                    Row(
                        modifier = Modifier
                            .clickable {
                                onHelpClick(onUIAction)
                            }
                            .padding(top = MaterialTheme.dimens.itemSpacing),
                        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.iconPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        drawIcon(
                            icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_question_mark)
                        )
                        Text(
                            text = message.asString(),
                            fontWeight = FontWeight.Light,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }

        // With a null price the row simply ends after the text column.
        state.price.price?.let { price ->
            Text(
                text = price.asString(),
                modifier = Modifier.padding(end = MaterialTheme.dimens.small),
                color = if (state.checkbox.enabled) Color.Black else Color(ColorPalette.getColorD().toULong()),
                fontWeight = FontWeight.Light,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

private fun onItemClick(
    state: OrderRefundableItemState,
    onUIAction: (RefundScreenEvent) -> Unit
) {
    // If the item is not enable, clicks on it doesn't do anything
    if (state.checkbox.enabled) {
        // The event asks for the opposite of the current checked flag, for example checked=false
        // sends OnItemChecked(id, true).
        onUIAction(RefundScreenEvent.OnItemChecked(state.id, !state.checkbox.checked))
    }
}

private fun onCheckedChange(
    onUIAction: (RefundScreenEvent) -> Unit,
    state: OrderRefundableItemState,
    checked: Boolean,
) {
    // The requested value is the negation of the state's checked flag, not the value the checkbox
    // reports, so both the row and the checkbox request the same change.
    onUIAction(RefundScreenEvent.OnItemChecked(state.id, !state.checkbox.checked))
}

private fun onQuantityChange(
    state: OrderRefundableItemState,
    onUIAction: (RefundScreenEvent) -> Unit,
    newQuantity: Int
) {
    onUIAction(RefundScreenEvent.OnItemQuantityChanged(state.id, newQuantity))
}

private fun onHelpClick(onUIAction: (RefundScreenEvent) -> Unit) {
    // The event carries no item id, only the fact that a no-refund message was tapped.
    onUIAction(RefundScreenEvent.OnClickNoRefundableMessage)
}

/*
 * Renders the order confirmation's purchase resume as one bordered, padded column that reads every
 * value from an OrderConfirmationResumeState and keeps no state of its own. The optional parts
 * follow the nullable fields: a null savingPrice drops the accent badge, and a null transactionId
 * drops the transaction row and its divider. The title, pricing list, address row and button
 * always show. A click only forwards to onMyOrders, which does nothing by default.
 */
package orderconfirmation

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.basket.pricing.BasketPricingList
import app.buttons.AppButton
import app.buttons.AppButtonState
import app.buttons.ButtonOptions
import app.icons.drawIcon as ImageIcon
import app.ui.theme.AccentColor
import app.ui.theme.BorderColor
import app.ui.theme.spacing

import com.norsania.br.R

import ui.graphics.Icon
import ui.graphics.UiText

/**
 * The purchase resume card of the order confirmation: the title, the saving (when there is one),
 * the pricing lines, the transaction id (when there is one), the delivery address and the
 * "my orders" button, which calls [onMyOrders].
 */
@Composable
fun OrderConfirmationResume(
    modifier: Modifier = Modifier,
    state: OrderConfirmationResumeState,
    onMyOrders: () -> Unit = {}
) {
    // The card border and the saving badge border both use this value, so both outlines keep the
    // same 1 dp width.
    val borderWidth = 1.dp
    // Border comes before padding, so the outline is drawn at the card's outer edge and the
    // content padding sits inside it. The test tag lets UI tests find the whole card.
    Column(
        modifier = modifier
            .border(borderWidth, BorderColor, RoundedCornerShape(16.dp))
            .padding(MaterialTheme.spacing.contentPadding)
            .fillMaxWidth()
            .testTag("order_confirmation_pricing"),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.order_confirmation_purchase_resume_title),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        // The field is read into a local once, so the null check and the text below see the same
        // value.
        val savingPrice = state.savingPrice
        // The saving line shows only when the order saved something.
        if (savingPrice != null) {
            // The string from savingPrice.value.asString() fills the resource string's argument.
            // The badge reuses the card's border width, in AccentColor, with a smaller 8 dp
            // corner.
            Text(
                text = stringResource(R.string.order_confirmation_saving_price, savingPrice.value.asString()),
                modifier = Modifier
                    .border(borderWidth, AccentColor, RoundedCornerShape(8.dp))
                    .padding(MaterialTheme.spacing.itemSpacing)
                    .fillMaxWidth(),
                color = AccentColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        BasketPricingList(Modifier.fillMaxWidth(), state.pricing)
        val transactionId = state.transactionId
        // The transaction row and its divider show only when the order has a transaction id.
        if (transactionId != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageIcon(icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_transaction))
                // Weight 1 gives the text the row width left after the icon, so a long id wraps
                // inside the card.
                Text(
                    text = transactionId,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The divider belongs to the transaction block, so it separates the id from the
            // address only when an id exists.
            HorizontalDivider(color = BorderColor)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageIcon(icon = Icon.DrawableIcon(drawableRes = R.drawable.ic_house))
            // With the default empty deliveryAddress the row still shows, with the house icon
            // beside blank text.
            Text(
                text = state.deliveryAddress,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // A full-width secondary button with 38 dp vertical padding and the body-large font size;
        // its button_my_orders tag is set through the button state.
        AppButton(
            state = AppButtonState(
                title = UiText.ResourceText(R.string.account_orders),
                tagName = "button_my_orders",
                type = ButtonOptions.Secondary
            ),
            modifier = Modifier.fillMaxWidth(),
            verticalPadding = 38.dp,
            fontSize = MaterialTheme.typography.bodyLarge.fontSize,
            onClick = onMyOrders
        )
    }
}

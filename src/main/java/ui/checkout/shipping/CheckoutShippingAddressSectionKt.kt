/*
 * Draws the checkout card that shows the chosen shipping address and reports a tap on any part of
 * it through onClick. The card is a bordered, rounded column with a centred bold title above a
 * row. The row holds the icon from the state, the address text and a trailing arrow. All content
 * comes from ShippingAddressState, and the composable keeps no state of its own.
 */
package ui.checkout.shipping

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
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
import app.ui.theme.spacing
import com.norsania.br.R
import ui.graphics.Icon
import app.icons.drawIcon as ImageIcon
import ui.shipping.ShippingAddressState

@Composable
fun CheckoutShippingAddressSection(
    modifier: Modifier = Modifier,
    state: ShippingAddressState,
    onClick: () -> Unit
) {
    // clickable comes before border and padding, so the whole outlined area, padding included,
    // responds to taps. The test tag lets UI tests find the card.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .padding(MaterialTheme.spacing.contentPadding)
            .fillMaxWidth()
            .testTag("checkout_shipping_address_section"),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing)
    ) {
        Text(
            text = stringResource(R.string.checkout_shipping_address_title),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.fillMaxWidth(),
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading icon is whatever the state supplies, with spacing only on its end side.
            ImageIcon(
                modifier = Modifier
                    .padding(end = MaterialTheme.spacing.itemSpacing),
                icon = state.icon,
            )

            // weight(1f) gives the address the width left over between the two icons, so long text
            // wraps instead of pushing the arrow out.
            Text(
                modifier = Modifier.weight(1f),
                text = state.fullAddress.asString(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )

            // The arrow is an auto-mirrored icon, so it points the other way in right-to-left
            // layouts.
            ImageIcon(
                modifier = Modifier
                    .padding(start = MaterialTheme.spacing.itemSpacing),
                icon = Icon.VectorIcon(vector = Icons.AutoMirrored.Filled.KeyboardArrowRight),
            )
        }
    }
}

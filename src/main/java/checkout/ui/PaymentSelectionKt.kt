/*
 * Draws one payment method as a card that switches between two layouts based on whether it is
 * selected. The icon, title, badge and selected flag default to the fields of a PaymentMethodBase,
 * and callers can override each one. When it is not selected, the card is a bordered, clickable
 * row that calls onSelect. When it is selected, it shows a centered header, optional dividers and
 * caller-supplied extra content. The outer Box animates its size as the card switches layouts.
 */
package checkout.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.drawIcon as ImageIcon
import ui.graphics.Icon
import ui.graphics.UiText
import app.ui.theme.DividerColor
import app.ui.theme.spacing
import payment.PaymentMethodBase
import tags.BadgeLabel
import tags.Tag

/**
 * Default values are evaluated in order, so the defaults for selected, icon, title and badge can
 * read the paymentMethodBase argument. A null base title becomes empty literal text. The onSelect
 * callback is only attached in the collapsed layout. The showDivider, showBottomDivider and extra
 * parameters only take effect when the card is selected.
 */
@Composable
fun PaymentSelection(
    modifier: Modifier = Modifier,
    paymentMethodBase: PaymentMethodBase = PaymentMethodBase(),
    selected: Boolean = paymentMethodBase.isSelected,
    icon: Icon? = paymentMethodBase.icon,
    title: UiText = paymentMethodBase.title ?: UiText.LiteralText(""),
    badge: Tag? = paymentMethodBase.tag,
    onSelect: () -> Unit,
    showDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    extra: @Composable (() -> Unit)? = null
) {
    // animateContentSize sits on the parent Box, so the height change between the two branches is
    // animated rather than jumping.
    Box(modifier = modifier.animateContentSize()) {
        if (!selected) {
            // Collapsed card: the whole bordered row selects this payment method
            Column(
                modifier = Modifier
                    .border(1.dp, DividerColor, RoundedCornerShape(8.dp))
                    .clickable(onClick = onSelect)
                    .fillMaxWidth()
                    .padding(vertical = MaterialTheme.spacing.medium)
                    .testTag("payment_selection_unselected")
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a null icon nothing is drawn, and the title's start padding becomes the
                    // only inset.
                    icon?.let { ImageIcon(Modifier.size(MaterialTheme.spacing.iconSize), it) }
                    // weight(1f) makes the title fill the remaining width, which pushes any badge
                    // to the far end of the row.
                    Text(
                        text = title.asString(),
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = MaterialTheme.spacing.medium),
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    if (badge != null) {
                        BadgeLabel(badge)
                    }
                }
            }
        } else {
            // The two test tags let UI tests tell which layout is showing.
            Column(modifier = Modifier.testTag("payment_selection_selected")) {
                if (showDivider) {
                    HorizontalDivider(
                        modifier = Modifier.padding(bottom = MaterialTheme.spacing.small),
                        color = DividerColor
                    )
                }
                // There is no weighted child, so spacedBy with CenterHorizontally centers the
                // icon, title and badge as one group with small gaps between them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = MaterialTheme.spacing.small),
                    horizontalArrangement = Arrangement.spacedBy(
                        MaterialTheme.spacing.small,
                        Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    icon?.let { ImageIcon(Modifier.size(MaterialTheme.spacing.iconSize), it) }
                    Text(
                        text = title.asString(),
                        fontWeight = FontWeight.Normal,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    if (badge != null) {
                        BadgeLabel(badge)
                    }
                }
                // The extra content is drawn between the header and the optional bottom divider.
                extra?.invoke()
                if (showBottomDivider) {
                    HorizontalDivider(
                        modifier = Modifier.padding(top = MaterialTheme.spacing.small),
                        color = DividerColor
                    )
                }
            }
        }
    }
}

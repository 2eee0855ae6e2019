/*
 * Renders a summary of one item being refunded: a header row with thumbnail, description, optional
 * size, quantity and price, then a titled list of return reasons and the comment. All content
 * comes from the passed OrderRefundableItemState, and the composable keeps no state of its own.
 * Optional fields are skipped entirely when absent, so no blank rows appear. Reasons and the
 * comment share the private bullet-row helper below.
 */
package ui.orders.refund

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.norsania.br.R
import androidx.compose.material.icons.filled.Circle
import images.coilImage as CoilImage
import app.ui.theme.spacing

@Composable
fun OrderRefundableResumeItem(
    modifier: Modifier = Modifier,
    state: OrderRefundableItemState
) {
    // The outer column spaces every child, including each bullet row, by itemSpacing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Size comes before padding, so the outer box stays thumbnailSize and the end padding
            // shrinks the drawn image inside it rather than widening the row.
            CoilImage(
                modifier = Modifier
                    .size(MaterialTheme.spacing.thumbnailSize)
                    .padding(end = MaterialTheme.spacing.itemSpacing),
                model = state.image
            )

            // Weight 1f gives the text column all width left after the thumbnail and price, which
            // pushes the price to the row's end.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = state.description,
                    style = MaterialTheme.typography.bodyMedium
                )

                // A null size shows no row at all, not an empty line.
                state.size?.let { size ->
                    Text(
                        text = size.asString(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                // The quantity holder itself is always present; only its inner value may be null.
                state.quantity.quantity?.let { quantity ->
                    Text(
                        text = quantity.asString(),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            // With no price, the weighted column still fills the space, so the layout does not
            // shift.
            state.price.price?.let { price ->
                Text(
                    text = price.asString(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        // The title is shown even when no reason or comment follows.
        Text(
            text = stringResource(R.string.return_reasons_title),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall
        )

        // Each reason is only listed when it has text
        state.firstReason?.selected?.value?.takeIf { it.isNotEmpty() }?.let { reason ->
            ReasonBulletPoint(text = reason)
        }

        state.secondReason?.selected?.value?.takeIf { it.isNotEmpty() }?.let { reason ->
            ReasonBulletPoint(text = reason)
        }

        // The free-text comment is drawn in the same bullet style as the reasons.
        state.comment?.value?.takeIf { it.isNotEmpty() }?.let { comment ->
            ReasonBulletPoint(text = comment)
        }
    }
}

/**
 * Draws a small icon followed by text in one vertically centered row.
 */
@Composable
private fun ReasonBulletPoint(
    modifier: Modifier = Modifier,
    text: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription keeps accessibility services from announcing the bullet.
        Icon(
            imageVector = Icons.Default.Circle,
            contentDescription = null,
            modifier = Modifier.size(MaterialTheme.spacing.bulletSize),
            tint = Color.Black
        )

        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
